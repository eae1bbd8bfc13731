// Stand-in for Minecraft's BlockState (host; not served): a block without properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(ForgeRegistries.BLOCKS.getKey(block));
    }

    /** The block's hardness; the game asks a BlockGetter, which the stand-in's Level is. */
    public float m_60800_(Level level, BlockPos pos) {
        return block.getHardness();
    }
}
