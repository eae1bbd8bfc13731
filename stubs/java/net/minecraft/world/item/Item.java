// Stand-in for Minecraft's Item with Forge's initCapabilities (host; not served).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class Item implements ItemLike {
    /** Each block's item, filled by the BlockItem constructor. */
    public static final Map<Block, Item> f_41373_ = new HashMap<>();

    private final int f_41370_;

    public Item(Properties properties) {
        this.f_41370_ = properties.maxStackSize;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public int m_41459_() {
        return f_41370_;
    }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public float m_8102_(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        return false;
    }

    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** Without durability in the stand-in, a plain item shows no bar. */
    public boolean m_142522_(ItemStack stack) {
        return false;
    }

    public int m_142158_(ItemStack stack) {
        // Always the full width of 13, where Minecraft scales the bar by the durability left.
        return 13;
    }

    public int m_142159_(ItemStack stack) {
        // Always white, where Minecraft shades the bar from red to green by durability.
        return 0xFFFFFF;
    }

    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        return null;
    }

    public static class Properties {
        private int maxStackSize = 64;
        /** Kept for the game's item name colour, which the stand-in does not draw. */
        private Rarity rarity = Rarity.COMMON;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
