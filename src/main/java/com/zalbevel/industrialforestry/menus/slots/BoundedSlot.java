package com.zalbevel.industrialforestry.menus.slots;

import com.zalbevel.industrialforestry.items.addons.AddonItem;

import forestry.core.gui.slots.SlotFiltered;
import forestry.core.tiles.IFilterSlotDelegate;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * Addon slot that lets at most one item of each addon TYPE into the whole container.
 */
public class BoundedSlot extends SlotFiltered {

	Container inventory;
	public <T extends Container & IFilterSlotDelegate> BoundedSlot(T inventory, int slotIndex, int xPos, int yPos) {
		super(inventory, slotIndex, xPos, yPos);
		this.inventory = inventory;
	}

	/**
	 * Refuses an addon whose TYPE sits in another slot of the container, so swaps, shift-clicks
	 * and drags keep the rule too. The addon in this slot may be swapped for one of its own TYPE.
	 */
	@Override
	public boolean m_5857_(ItemStack stack) {
		if (!super.m_5857_(stack)) return false;
		for (int i = 0; i < this.inventory.m_6643_(); i++) {
			if (i != this.m_150661_() && inventory.m_8020_(i).m_41720_() instanceof AddonItem addon && addon.TYPE == ((AddonItem) stack.m_41720_()).TYPE) return false;
		}
		return true;
	}

	/**
	 * One addon item per slot.
	 */
	@Override
	public int m_6641_() {
		return 1;
	}

	public ItemStack m_150656_(ItemStack incoming, int maxAmount) {
		if (incoming.m_41619_() || !this.m_5857_(incoming)) {
			return incoming;
		} else {
			// Anything this slot accepts must be an AddonItem, or this cast throws.
			int incomingType = ((AddonItem)incoming.m_41720_()).TYPE;
			int existingTotal = 0;
			// Scans every slot of the container, this one included. A matching TYPE anywhere
			// rejects the insert.
			for (int i = 0; i < this.inventory.m_6643_(); i++) {
				ItemStack stack = inventory.m_8020_(i);
				if (ItemStack.m_150942_(stack, incoming)) {
					existingTotal += stack.m_41613_();
				}
				if (stack.m_41720_() instanceof AddonItem addon && addon.TYPE == incomingType) {
					return incoming;
				}
			}
			int maxInventoryQty = 1;
			int allowedByItem = Math.max(0, maxInventoryQty - existingTotal);
			if (allowedByItem == 0) { return incoming; }
			ItemStack existingHere = this.m_7993_();
			int slotCapacity = this.m_5866_(incoming) - existingHere.m_41613_();
			
			// At most one item goes in, so a stack of 5 leaves 4 in the returned stack.
			int toInsert = Math.min(Math.min(maxAmount, incoming.m_41613_()), Math.min(slotCapacity, allowedByItem));
			
			if (toInsert <= 0) { return incoming; }

			if (existingHere.m_41619_()) {
				//there's nothing here
		        this.m_269060_(incoming.m_41620_(toInsert));
			} else {
				//we can stack what we have here
				incoming.m_41774_(toInsert);
				existingHere.m_41769_(toInsert);
				this.m_269060_(existingHere);
			}
	        return incoming;
		}
	}
}
