// Stand-in for Forge's FluidStack (host; not served).
package net.minecraftforge.fluids;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack {
    /**
     * Empty here means a null fluid; the game's empty stack holds the empty fluid instead.
     */
    public static final FluidStack EMPTY = new FluidStack(null, 0);

    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() {
        return fluid;
    }

    public int getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public boolean isEmpty() {
        return fluid == null || amount <= 0;
    }

    public FluidStack copy() {
        return new FluidStack(fluid, amount);
    }

    public boolean isFluidEqual(FluidStack other) {
        // Compares only the fluid here; the game's isFluidEqual also needs equal NBT tags.
        return fluid == other.fluid;
    }

    public Component getDisplayName() {
        ResourceLocation id = ForgeRegistries.FLUIDS.getKey(fluid);
        return Component.m_237115_("fluid_type." + id.m_135827_() + "." + id.m_135815_());
    }

    public CompoundTag writeToNBT(CompoundTag tag) {
        tag.m_128359_("FluidName", String.valueOf(ForgeRegistries.FLUIDS.getKey(fluid)));
        tag.m_128405_("Amount", getAmount());
        return tag;
    }

    public static FluidStack loadFluidStackFromNBT(CompoundTag tag) {
        FluidStack stack = new FluidStack(ForgeRegistries.FLUIDS.getValue(new ResourceLocation(tag.m_128461_("FluidName"))), tag.m_128451_("Amount"));
        return stack.isEmpty() ? EMPTY : stack;
    }

    @Override
    public String toString() {
        return getAmount() + " mB " + ForgeRegistries.FLUIDS.getKey(fluid);
    }
}
