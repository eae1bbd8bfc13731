package com.zalbevel.industrialforestry.energy;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.energy.EnergyStorage;

/**
 * Energy kept in the stack's own "Energy" tag, so the charge travels with the item. The tag is
 * read before every transfer, since the item itself also spends from it.
 */
public class ItemEnergyStorage extends EnergyStorage {
    private final ItemStack stack;

    public ItemEnergyStorage(ItemStack stack, int capacity, int maxReceive, int maxExtract) {
        super(capacity, maxReceive, maxExtract);
        this.stack = stack;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        energy = getEnergyStored();
        int received = super.receiveEnergy(maxReceive, simulate);
        stack.m_41784_().m_128405_("Energy", energy);
        return received;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        energy = getEnergyStored();
        int extracted = super.extractEnergy(maxExtract, simulate);
        stack.m_41784_().m_128405_("Energy", energy);
        return extracted;
    }

    @Override
    public int getEnergyStored() {
        return stack.m_41784_().m_128451_("Energy");
    }
}
