// Stand-in for Forestry's FluidHelper (outside code, not served): empty buckets are the containers it fills.
package forestry.core.fluids;

import forestry.core.utils.InventoryUtil;

import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidHelper {
    /** A bucket holds this much. */
    private static final int BUCKET_VOLUME = 1000;

    public static boolean isFillableEmptyContainer(ItemStack stack) {
        return stack.m_150930_(Items.f_42446_);
    }

    /** Fills one empty container from the input slot with the fluid, into the output slot; false when it cannot. */
    public static boolean fillContainers(IFluidHandler fluidHandler, Container inventory, int inputSlot, int outputSlot, Fluid fluidToFill, boolean doFill) {
        Item filled = fluidToFill.m_6859_();
        FluidStack wanted = new FluidStack(fluidToFill, BUCKET_VOLUME);
        if (!isFillableEmptyContainer(inventory.m_8020_(inputSlot)) || filled == Items.f_41852_
                || fluidHandler.drain(wanted, IFluidHandler.FluidAction.SIMULATE).getAmount() < BUCKET_VOLUME
                || !InventoryUtil.tryAddStack(inventory, new ItemStack(filled), outputSlot, 1, true, false)) {
            return false;
        }
        if (doFill) {
            fluidHandler.drain(wanted, IFluidHandler.FluidAction.EXECUTE);
            inventory.m_7407_(inputSlot, 1);
            InventoryUtil.tryAddStack(inventory, new ItemStack(filled), outputSlot, 1, true, true);
        }
        return true;
    }
}
