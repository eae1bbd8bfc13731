/*
 * Adds a fluid container input slot and output slot to the base inventory, along with the item
 * operations a fluid machine uses. These take recipe ingredients from the resource range, place a
 * remnant in the first product slot and fill containers from a tank. Empty fillable containers may
 * go only into the fluid input slot, and recipe ingredients only into resource slots. Addon and
 * product slots refuse everything here, so a subclass with addons overrides canSlotAccept, as the
 * squeezer does.
 */
package com.zalbevel.industrialforestry.inventories;

import com.zalbevel.industrialforestry.entities.IndustrialBlockEntity;
import com.zalbevel.industrialforestry.entities.IndustrialTankBlockEntity;

import forestry.core.fluids.FluidHelper;
import forestry.core.fluids.TankManager;
import forestry.core.inventory.wrappers.InventoryMapper;
import forestry.core.utils.InventoryUtil;
import forestry.core.utils.RecipeUtils;
import forestry.core.utils.SlotUtil;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.fluids.FluidStack;

public class IndustrialTankInventory extends IndustrialInventory {

    public int SLOT_FLUID_INPUT = 13;
    public int SLOT_FLUID_OUTPUT = 14;

    public IndustrialTankInventory(IndustrialTankBlockEntity tile, int size, int slotResource, int slotResourceCount, int slotAddon, int slotAddonCount, int slotProduct, int slotProductCount, int slotFluidInput, int slotFluidOutput) {
        super(tile,size,slotResource,slotResourceCount,slotAddon,slotAddonCount,slotProduct,slotProductCount);
        SLOT_FLUID_INPUT = slotFluidInput;
        SLOT_FLUID_OUTPUT = slotFluidOutput;
    }

    @Override
    public boolean canSlotAccept(int slotIndex, ItemStack stack) {

        // The fluid input check runs first, so an empty container is judged for that slot even if
        // the resource range also covered it.
        if( slotIndex == SLOT_FLUID_INPUT) {
            return FluidHelper.isFillableEmptyContainer(stack);
        }

        if (slotIndex >= SLOT_RESOURCE_1 && slotIndex < SLOT_RESOURCE_1 + SLOT_RESOURCE_COUNT) {
            if(FluidHelper.isFillableEmptyContainer(stack)){
                return  false;
            }
            RecipeManager recipeManager = this.tile.m_58904_().m_7465_();
            return RecipeUtils.isSqueezerIngredient(recipeManager,stack) || RecipeUtils.getSqueezerContainerRecipe(recipeManager,stack) != null;
        }

        return false;
    }

    @Override
    public boolean m_7157_(int slot, ItemStack itemstack, Direction side) {
        return SlotUtil.isSlotInRange(slot, SLOT_PRODUCT_1, SLOT_PRODUCT_COUNT) || slot == SLOT_FLUID_OUTPUT;
    }

    public boolean removeResources(List<Ingredient> ingredients) {
        // The mapper limits consumption to the resource range, so ingredients are never drawn from
        // addon or product slots.
        Container inventory = new InventoryMapper(this, SLOT_RESOURCE_1, SLOT_RESOURCE_COUNT);
        return InventoryUtil.consumeIngredients(inventory, ingredients, null, false, false, true);
    }

    public boolean addRemnant(ItemStack remnant, boolean doAdd) {
        // A count of 1 means only the slot at SLOT_PRODUCT_1 is tried, whatever SLOT_PRODUCT_COUNT
        // holds; doAdd is passed through unchanged.
        return InventoryUtil.tryAddStack(this,remnant,SLOT_PRODUCT_1, 1,  true, doAdd);
    }

    public void fillContainers(FluidStack fluid, TankManager tankManager) {
        // When the input slot is empty, nothing is filled. fluid must be non-null whenever that
        // slot is occupied.
        if(!m_8020_(SLOT_FLUID_INPUT).m_41619_()) {
        FluidHelper.fillContainers(tankManager,this, SLOT_FLUID_INPUT, SLOT_FLUID_OUTPUT, fluid.getFluid(), true);
        }
    }
}
