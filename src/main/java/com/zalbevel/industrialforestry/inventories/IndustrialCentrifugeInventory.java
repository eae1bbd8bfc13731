/*
 * Sets the centrifuge's slot layout and insertion rules. Resource slot 0 takes only stacks that
 * have a centrifuge recipe, and addon slots 1 to 3 use the shared upgrade check. Product slots 5
 * to 13 take nothing, but they are the only slots m_7157_ accepts.
 */
package com.zalbevel.industrialforestry.inventories;

import com.zalbevel.industrialforestry.entities.IndustrialBlockEntity;
import com.zalbevel.industrialforestry.entities.IndustrialCentrifugeBlockEntity;
import com.zalbevel.industrialforestry.registry.ModTags;

import forestry.core.utils.RecipeUtils;
import forestry.core.utils.SlotUtil;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

public class IndustrialCentrifugeInventory extends IndustrialInventory {
    /**
     * These static constants hide the inherited fields of the same names; the constructor passes
     * the same values up, so both sets agree.
     */
    public static final int SLOT_RESOURCE_1 = 0;
    public static final int SLOT_ADDON_1 = 1;
    public static final int SLOT_ADDON_COUNT = 3;

    public static final int SLOT_PRODUCT_1 = 5;
    public static final int SLOT_PRODUCT_COUNT = 9;


    public IndustrialCentrifugeInventory(IndustrialCentrifugeBlockEntity centrifuge) {
        // Size is 4 + 9 + 1 = 14, so indices run 0 to 13; slot 4 lies in no range, and
        // canSlotAccept returns false for it.
        super(centrifuge, 4 + SLOT_PRODUCT_COUNT + 1, SLOT_RESOURCE_1,1,SLOT_ADDON_1,SLOT_ADDON_COUNT,SLOT_PRODUCT_1, SLOT_PRODUCT_COUNT);
        this.setUpgradeTag(ModTags.UPGRADE_CENTRIFUGE);
    }

    @Override
    public boolean canSlotAccept(int slotIndex, ItemStack stack) {
        if (slotIndex == SLOT_RESOURCE_1) {
            return RecipeUtils.getCentrifugeRecipe(this.tile.m_58904_().m_7465_(), stack) != null;
        } else if (slotIndex >= SLOT_ADDON_1 && slotIndex < SLOT_ADDON_1 + SLOT_ADDON_COUNT) {
            return isUpgradeCompatible(stack);
        }
        return false;
    }

    @Override
    public boolean m_7157_(int slot, ItemStack itemstack, Direction side) {
        return SlotUtil.isSlotInRange(slot, SLOT_PRODUCT_1, SLOT_PRODUCT_COUNT);
    }

}
