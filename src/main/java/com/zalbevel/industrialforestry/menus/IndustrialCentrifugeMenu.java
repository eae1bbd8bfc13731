/*
 * Lays out the centrifuge's screen over its tile on top of ContainerTile: one filtered resource
 * slot, a locked preview slot, a column of BoundedSlot addon slots and a 3x3 grid of output slots.
 * The server passes the tile in directly, while network rebuilds the menu from a block position
 * read out of the buffer. Each m_38946_ pass compares the tile's preview stack with the last one
 * sent and sends a PacketItemStackDisplay only when they differ. Click handling drops swaps,
 * shift-moves of addons and multi-item placement into addon slots before handing the click to the
 * base class.
 */
package com.zalbevel.industrialforestry.menus;

import com.zalbevel.industrialforestry.entities.IndustrialCentrifugeBlockEntity;
import com.zalbevel.industrialforestry.inventories.IndustrialCentrifugeInventory;
import com.zalbevel.industrialforestry.items.addons.AddonItem;
import com.zalbevel.industrialforestry.menus.slots.BoundedSlot;
import com.zalbevel.industrialforestry.registry.ModMenus;

import forestry.core.gui.ContainerTile;
import forestry.core.gui.slots.SlotFiltered;
import forestry.core.gui.slots.SlotLocked;
import forestry.core.gui.slots.SlotOutput;
import forestry.core.network.packets.PacketItemStackDisplay;
import forestry.core.tiles.TileUtil;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class IndustrialCentrifugeMenu extends ContainerTile<IndustrialCentrifugeBlockEntity> {

	/**
	 * Last preview stack sent to listeners; it starts as ItemStack.f_41583_, so the first preview
	 * that does not match is sent.
	 */
	private ItemStack oldCraftPreview = ItemStack.f_41583_;

	public IndustrialCentrifugeMenu(final int id, final Inventory playerInventory, final IndustrialCentrifugeBlockEntity tile) {
		super(id, ModMenus.INDUSTRIAL_CENTRIFUGE_MENU.get(), playerInventory, tile, 8, 84);
		this.m_38897_(new SlotFiltered(this.tile, IndustrialCentrifugeInventory.SLOT_RESOURCE_1, 16, 37));
		// The preview slot is backed by the tile's separate preview container, not its main
		// inventory.
		this.m_38897_(new SlotLocked(this.tile.getCraftPreviewInventory(), 0, 49, 37));

		// Addon slots run down from y=19 in 18-pixel steps, one per SLOT_ADDON_COUNT, with indices
		// from SLOT_ADDON_1 upward.
		for (int i = 0; i < IndustrialCentrifugeInventory.SLOT_ADDON_COUNT; i++) this.m_38897_(new BoundedSlot(this.tile, IndustrialCentrifugeInventory.SLOT_ADDON_1+i, 87, 19 + i*18));
		// Product indices fill row by row as SLOT_PRODUCT_1 + j + i*3; for example i=1, j=2 gives
		// SLOT_PRODUCT_1+5 at x=148, y=37.
		for (int i = 0; i < 3; i++) for (int j = 0; j < 3; j++)
			this.m_38897_(new SlotOutput(this.tile, IndustrialCentrifugeInventory.SLOT_PRODUCT_1+j+i*3, 112 + j * 18, 19 + i * 18));
	}

	public static IndustrialCentrifugeMenu network(int windowId, Inventory playerInv, FriendlyByteBuf extraData) {
		IndustrialCentrifugeBlockEntity tile = TileUtil.getTile(playerInv.f_35978_.m_9236_(), extraData.m_130135_(), IndustrialCentrifugeBlockEntity.class);
		return new IndustrialCentrifugeMenu(windowId, playerInv, tile);
	}

	@Override
	public void m_38946_() {
		super.m_38946_();
		Container craftPreviewInventory = this.tile.getCraftPreviewInventory();
		final ItemStack newCraftPreview = craftPreviewInventory.m_8020_(0);
		if (!ItemStack.m_41728_(this.oldCraftPreview, newCraftPreview)) {
			// Storing the new stack means an unchanged preview sends no further packet on later
			// calls.
			this.oldCraftPreview = newCraftPreview;
			PacketItemStackDisplay packet = new PacketItemStackDisplay(this.tile, newCraftPreview);
			this.sendPacketToListeners(packet);
		}
	}

	@Override
	public boolean m_5622_(Slot slot) {
		return false;
	}

	@Override
	public void m_150399_(int slot, int dragType, ClickType clickType, Player player) {
		if (clickType == ClickType.QUICK_MOVE) {
			Slot source = m_38853_(slot);
			ItemStack items = source.m_7993_();
			// A shift-click on any slot whose stack holds an AddonItem is dropped entirely, so the
			// click does nothing.
			if (items.m_41720_() instanceof AddonItem) return;
		}
		// SWAP clicks are ignored for every slot, not only addon slots.
		if (clickType == ClickType.SWAP) return;
		if (clickType == ClickType.PICKUP) {
			ItemStack carried = this.m_142621_();
			// A PICKUP onto a BoundedSlot is refused while the carried stack has 2 or more items,
			// so a single item still goes in. The slot >= 0 check keeps negative indices away from
			// m_38853_.
			if (!carried.m_41619_() && carried.m_41613_() > 1) {
				if (slot >= 0 && this.m_38853_(slot) instanceof BoundedSlot)
					return;
			}
		}
		super.m_150399_(slot, dragType, clickType, player);
	}

}
