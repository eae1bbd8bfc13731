// Stand-in for Minecraft's BlockBehaviour (host; not served).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final float f_60599_;

    protected BlockBehaviour(Properties properties) {
        this.f_60599_ = properties.destroyTime;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public static class Properties {
        private float destroyTime;

        public static Properties m_284310_() {
            return new Properties();
        }

        /**
         * Sets only the hardness here; the game's strength also sets explosion resistance to the
         * same value.
         */
        public Properties m_60978_(float strength) {
            this.destroyTime = strength;
            return this;
        }
    }
}
