// Stand-in for Minecraft's Level (host; not served): a server or client side world of blocks, block entities and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    private final RecipeManager recipeManager;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, Integer> signals = new HashMap<>();
    /** What lives in the level and what it has played, for the host to read. */
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public Level(boolean clientSide, RecipeManager recipeManager, long seed) {
        this.f_46443_ = clientSide;
        this.recipeManager = recipeManager;
        this.f_46441_ = RandomSource.m_216335_(seed);
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public RecipeManager m_7465_() {
        return recipeManager;
    }

    /** Places the block and, for an entity block, a new block entity of its own. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
            if (blockEntity != null) {
                blockEntity.m_142339_(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.get(pos);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public int m_46755_(BlockPos pos) {
        return signals.getOrDefault(pos, 0);
    }

    /** The host's part: the strongest redstone signal that reaches the position. */
    public void setSignal(BlockPos pos, int strength) {
        signals.put(pos, strength);
    }

    /** One game tick for every block entity whose block hands on a ticker. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void m_46463_() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            BlockState state = blocks.get(blockEntity.m_58899_());
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntityTicker ticker = entityBlock.m_142354_(this, state, blockEntity.m_58903_());
                if (ticker != null) {
                    ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
                }
            }
        }
    }
}
