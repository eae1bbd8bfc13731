/*
 * Lays out the squeezer's 15 slots and restricts what each one accepts: 9 resource slots at 0 to
 * 8, 3 addon slots at 9 to 11, product slot 12, fluid input 13 and fluid output 14. These
 * positions are passed to the tank inventory base, so its resource consumption, remnant output and
 * container filling act on the same indices. The squeezer upgrade tag is set for the addon checks.
 */
package com.zalbevel.industrialforestry.inventories;

import com.zalbevel.industrialforestry.entities.IndustrialBlockEntity;
import com.zalbevel.industrialforestry.entities.IndustrialSqueezerBlockEntity;
import com.zalbevel.industrialforestry.registry.ModTags;

import forestry.core.fluids.FluidHelper;
import forestry.core.utils.RecipeUtils;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

public class IndustrialSqueezerInventory extends IndustrialTankInventory{
    public static final int SLOT_RESOURCE_1 = 0;
    public static final int SLOT_RESOURCE_COUNT = 9;

    public static final int SLOT_ADDON_1 = SLOT_RESOURCE_1 + SLOT_RESOURCE_COUNT ;
    public static final int SLOT_ADDON_COUNT = 3;

    public static final int SLOT_PRODUCT = SLOT_ADDON_1 + SLOT_ADDON_COUNT; // 12

    public static final int SLOT_FLUID_INPUT = SLOT_PRODUCT + 1; // 13
    public static final int SLOT_FLUID_OUTPUT = SLOT_FLUID_INPUT + 1; // 14

    public IndustrialSqueezerInventory(IndustrialSqueezerBlockEntity squeezer) {
        // Size is 9 + 3 + 1 + 2 = 15; the product range is passed with a count of 1, so the
        // inherited SLOT_PRODUCT_1 becomes 12.
        super(squeezer,SLOT_RESOURCE_COUNT+ SLOT_ADDON_COUNT + 1 + 2 , SLOT_RESOURCE_1,SLOT_RESOURCE_COUNT,SLOT_ADDON_1,SLOT_ADDON_COUNT,SLOT_PRODUCT,1, SLOT_FLUID_INPUT, SLOT_FLUID_OUTPUT);
        this.setUpgradeTag(ModTags.UPGRADE_SQUEEZER);
    }

    @Override
    public boolean canSlotAccept(int slotIndex, ItemStack stack) {
        if( slotIndex == SLOT_FLUID_INPUT) {
            return FluidHelper.isFillableEmptyContainer(stack);
        }

        // Empty fillable containers are refused here, so among the slots this method opens they
        // fit only the fluid input slot; any other stack must be a squeezer ingredient or have a
        // squeezer container recipe.
        if (slotIndex >= SLOT_RESOURCE_1 && slotIndex < SLOT_RESOURCE_1 + SLOT_RESOURCE_COUNT) {
            if(FluidHelper.isFillableEmptyContainer(stack)){
                return  false;
            }
            RecipeManager recipeManager = this.tile.m_58904_().m_7465_();
            return RecipeUtils.isSqueezerIngredient(recipeManager,stack) || RecipeUtils.getSqueezerContainerRecipe(recipeManager,stack) != null;
        } else if (slotIndex >= SLOT_ADDON_1 && slotIndex < SLOT_ADDON_1 +SLOT_ADDON_COUNT ) {
            return isUpgradeCompatible(stack);
        }
        return false;
    }

    @Override
    public boolean m_7157_(int slot, ItemStack itemstack, Direction side) {
        return slot == SLOT_PRODUCT || slot == SLOT_FLUID_OUTPUT;
    }

}
