/*
 * Holds the slot model shared by the machine inventories. Subclasses pass resource, addon and
 * product ranges as start-and-count pairs, and the constructor copies them into instance fields
 * that canSlotAccept and m_7157_ read. An optional item tag narrows which addon items count as
 * upgrades; with no tag set, any AddonItem qualifies. Subclasses refine canSlotAccept, while
 * m_7157_ here accepts only the product range.
 */
package com.zalbevel.industrialforestry.inventories;

import com.zalbevel.industrialforestry.entities.IndustrialBlockEntity;
import com.zalbevel.industrialforestry.items.addons.AddonItem;

import forestry.core.inventory.InventoryAdapterTile;
import forestry.core.utils.SlotUtil;

import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class IndustrialInventory extends InventoryAdapterTile<IndustrialBlockEntity> {
    /**
     * The constructor overwrites all six of these values, so the defaults never survive into a
     * built instance.
     */
    public int SLOT_RESOURCE_1 = 0;
    public int SLOT_RESOURCE_COUNT = 1;
    public int SLOT_ADDON_1 = 1;
    public int SLOT_ADDON_COUNT = 3;
    public int SLOT_PRODUCT_1 = 5;
    public int SLOT_PRODUCT_COUNT = 9;
    private TagKey<Item> upgradeTag = null;


    public IndustrialInventory(IndustrialBlockEntity tile, int size, int slotResource, int slotResourceCount, int slotAddon, int slotAddonCount, int slotProduct, int slotProductCount) {
        super(tile, size, "Items");
        SLOT_RESOURCE_1 = slotResource;
        SLOT_RESOURCE_COUNT = slotResourceCount;
        SLOT_ADDON_1 = slotAddon;
        SLOT_ADDON_COUNT = slotAddonCount;
        SLOT_PRODUCT_1 = slotProduct;
        SLOT_PRODUCT_COUNT = slotProductCount;
    }

    @Override
    public boolean canSlotAccept(int slotIndex, ItemStack stack) {
        // Slot 0 is matched by its literal index rather than SLOT_RESOURCE_1, and any stack is
        // accepted in all three ranges, so this base check filters by position only.
        if (slotIndex == 0) {
            return true;
        } else if (slotIndex >= SLOT_ADDON_1 && slotIndex < SLOT_ADDON_1 + SLOT_ADDON_COUNT) {
            return true;
        } else if (slotIndex >= SLOT_PRODUCT_1 && slotIndex < SLOT_PRODUCT_1 + SLOT_PRODUCT_COUNT) {
            return true;
        }
        return false;
    }

    public boolean isUpgradeCompatible(ItemStack itemStack) {
        if (itemStack.m_41720_() instanceof AddonItem addon){
            // A null tag means no restriction, so every AddonItem passes; items that are not
            // AddonItems fail before the tag is looked at.
            if(this.upgradeTag == null) {
                return true;
            }else{
                return itemStack.m_204117_(this.upgradeTag);
            }
        }
        return false;
    }

    @Override
    public boolean m_7157_(int slot, ItemStack itemstack, Direction side) {
        return SlotUtil.isSlotInRange(slot, SLOT_PRODUCT_1, SLOT_PRODUCT_COUNT);
    }

    public void setUpgradeTag(TagKey<Item> tag) {
        this.upgradeTag = tag;
    }

    public TagKey<Item> getUpgradeTag() {
        return this.upgradeTag;
    }

}
