/*
 * A rechargeable scoop whose charge is stored in the stack's NBT under "Energy" and capped at
 * Config.scoopMaxEnergy. On the server, hitting an entity or breaking a block with a nonzero
 * m_60800_ value each spends Config.scoopEnergyPerUse through consumeEnergy. When the charge is
 * below that amount, the mining speed is zero. Using the scoop on a bee replaces it with a dropped
 * vanilla-species drone stack. The tooltip, bar width and bar colour all read the same stored
 * value.
 */
package com.zalbevel.industrialforestry.items;

import com.zalbevel.industrialforestry.Config;
import com.zalbevel.industrialforestry.energy.ItemEnergyCapabilityProvider;

import forestry.api.ForestryTags;
import forestry.api.apiculture.ForestryBeeSpecies;
import forestry.api.apiculture.genetics.BeeLifeStage;
import forestry.core.items.ItemForestry;
import forestry.core.utils.SpeciesUtil;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IndustrialScoop extends ItemForestry {
    public IndustrialScoop() {
        super(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41487_(1));
    }

    // Mining speed tuning
    @Override
    public float m_8102_(@NotNull ItemStack stack, BlockState state) {
        // A charge below the cost of one use gives a speed of 0, even though nothing is spent
        // here; energy is taken in m_6813_. Otherwise scoop-tagged blocks get the configured
        // multiplier and all other blocks get 1.
        if (getEnergy(stack) < Config.scoopEnergyPerUse) return 0.0f;
        if (state.m_204336_(ForestryTags.Blocks.MINEABLE_SCOOP)) {
            return (float) Config.scoopSpeedMultiplier;
        }
        return 1.0f;
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack itemStack, @NotNull LivingEntity target, @NotNull LivingEntity attacker) {
        // consumeEnergy subtracts only on success, so a failed hit leaves the charge as it was,
        // tells a player attacker, and returns false.
        if(!consumeEnergy(itemStack, Config.scoopEnergyPerUse)){
            if(attacker instanceof Player player){
                player.m_5661_(Component.m_237113_("Not enough energy!"), true);
            }
            return false;
        }
        return true;
    }

    @Override
    public boolean m_6813_(@NotNull ItemStack stack, Level world, @NotNull BlockState state, @NotNull BlockPos pos, @NotNull LivingEntity entityLiving) {
        // Energy is charged only on the server-side branch and only for blocks whose m_60800_
        // value is nonzero; every other case returns true without spending anything.
        if (!world.f_46443_ && state.m_60800_(world, pos) != 0.0F) {
            if(!consumeEnergy(stack, Config.scoopEnergyPerUse)){
                if(entityLiving instanceof Player player){
                    player.m_5661_(Component.m_237113_("Not enough energy!"), true);
                }
                return false;
            }
            return true;
        }
        return true;
    }

    // Capture bees
    @Override
    public @NotNull InteractionResult m_6880_(@NotNull ItemStack itemStack, Player playerIn, LivingEntity entity, @NotNull InteractionHand hand) {
        Level level = entity.m_9236_();
        // On the server side
        if (!level.m_5776_()) {
            // Convert the bee to an item and remove it from the world
            if (entity instanceof Bee) {
                // The drop appears at the bee's coordinates and always holds a VANILLA-species
                // drone, whatever the bee was.
                ItemEntity beeItem = new ItemEntity(level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                        SpeciesUtil.BEE_TYPE.get().createStack(ForestryBeeSpecies.VANILLA, BeeLifeStage.DRONE));
                level.m_7967_(beeItem);
                level.m_5594_(null, entity.m_20183_(), SoundEvents.f_11741_, SoundSource.PLAYERS, 1.0f, 1.0f);
                entity.m_142467_(Entity.RemovalReason.DISCARDED);
            }
            // Non-bee entities also reach this return on the server, with nothing changed and no
            // energy spent.
            return InteractionResult.m_19078_(playerIn.m_9236_().m_5776_());
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Energy: "+getEnergy(itemStack) + " / " + Config.scoopMaxEnergy + " RF"));
        super.m_7373_(itemStack, level, tooltip, flag);
    }

    public static int getEnergy(ItemStack stack) {
        CompoundTag nbt = stack.m_41784_();
        return nbt.m_128451_("Energy");
    }

    public static void setEnergy(ItemStack stack, int energy) {
        CompoundTag nbt = stack.m_41784_();
        // Only the upper bound is enforced: with a 10000 cap, setting 12000 stores 10000.
        nbt.m_128405_("Energy", Math.min(energy, Config.scoopMaxEnergy));
    }

    public static boolean consumeEnergy(ItemStack stack, int use) {
        int energy = getEnergy(stack);
        // Energy is subtracted only when it covers the whole cost. With 250 stored and a cost of
        // 100, the stack keeps 150 and the method returns true; with 50 stored, it returns false
        // and the charge stays at 50.
        if (energy >= use) {
            setEnergy(stack, energy - use);
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(@NotNull ItemStack stack, @Nullable CompoundTag nbt) {

        return new ItemEnergyCapabilityProvider(stack, Config.scoopMaxEnergy, Config.scoopMaxEnergy, Config.scoopMaxEnergy);
    }

    @Override
    public boolean m_142522_(@NotNull ItemStack stack) { return true; }

    @Override
    public int m_142158_(@NotNull ItemStack stack) {
        int energy = getEnergy(stack);
        // Scales the charge to 0 to 13 with rounding: 5000 of 10000 gives 13 × 0.5 = 6.5, which
        // rounds to 7.
        return Math.round(13.0F * energy / Config.scoopMaxEnergy);
    }

    @Override
    public int m_142159_(@NotNull ItemStack stack) {
        // The ratio is floored at 0, and a third of it goes into m_14169_ with both other
        // arguments at 1, so an empty stack gives 0 and a full one gives 1/3.
        float charge = Math.max(0.0F, (float) getEnergy(stack) / Config.scoopMaxEnergy);
        return Mth.m_14169_(charge / 3.0F, 1.0F, 1.0F);
    }
}
