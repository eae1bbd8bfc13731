/*
 * Attaches an energy capability to an item stack and keeps the stack's stored energy in its own
 * tag. The storage object is built lazily from the stack and its limits, and only the energy
 * capability is answered. The save and load methods only copy the "Energy" integer between the
 * capability tag and the stack tag, so both forms hold the same number.
 */
package com.zalbevel.industrialforestry.energy;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

public class ItemEnergyCapabilityProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    private final ItemStack stack;
    /**
     * Created on first resolve and then reused, so every caller of the energy capability shares
     * one storage object bound to this stack.
     */
    private final LazyOptional<IEnergyStorage> energy;
    private final int capacity;


    public ItemEnergyCapabilityProvider(ItemStack stack, int capacity, int maxReceive, int maxExtract) {
        this.stack = stack;
        this.capacity = capacity;
        this.energy = LazyOptional.of(() -> new ItemEnergyStorage(stack, capacity, maxReceive, maxExtract));
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap == ForgeCapabilities.ENERGY) {
            return energy.cast();
        }
        // Any other capability, and every side, gets an empty optional.
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // The value comes from the stack's tag rather than the storage object, so whatever the
        // storage last wrote there is what gets saved.
        tag.m_128405_("Energy", stack.m_41784_().m_128451_("Energy"));
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Writes the loaded value back onto the stack, where the storage reads it.
        stack.m_41784_().m_128405_("Energy", nbt.m_128451_("Energy"));
    }
}
