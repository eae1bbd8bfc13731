/*
 * Lays out the squeezer's screen over its tile on top of ContainerLiquidTanks. It adds a 3x3 grid
 * of filtered input slots, a column of BoundedSlot addon slots, a product output slot, and a
 * fluid-in slot paired with a fluid output slot. network rebuilds the menu from a block position
 * read from the buffer. m_38946_ sends the tile's preview stack to listeners whenever it stops
 * matching the last one sent. Unlike the centrifuge menu, it keeps the base class's click handling
 * unchanged.
 */
package com.zalbevel.industrialforestry.menus;

import com.zalbevel.industrialforestry.entities.IndustrialSqueezerBlockEntity;
import com.zalbevel.industrialforestry.inventories.IndustrialSqueezerInventory;
import com.zalbevel.industrialforestry.menus.slots.BoundedSlot;
import com.zalbevel.industrialforestry.registry.ModMenus;

import forestry.core.gui.ContainerLiquidTanks;
import forestry.core.gui.slots.SlotFiltered;
import forestry.core.gui.slots.SlotLiquidIn;
import forestry.core.gui.slots.SlotOutput;
import forestry.core.network.packets.PacketItemStackDisplay;
import forestry.core.tiles.TileUtil;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class IndustrialSqueezerMenu extends ContainerLiquidTanks<IndustrialSqueezerBlockEntity> {

	/**
	 * Last preview stack sent; it starts as ItemStack.f_41583_.
	 */
	private ItemStack oldCraftPreview = ItemStack.f_41583_;

	public IndustrialSqueezerMenu(final int id, final Inventory playerInventory, final IndustrialSqueezerBlockEntity tile) {
        super(id, ModMenus.INDUSTRIAL_SQUEEZER_MENU.get(), playerInventory, tile, 8, 84);
		// Input slots use raw indices j+i*3, so the grid covers inventory indices 0 through 8 row
		// by row; for example i=2, j=1 is index 7 at x=30, y=57.
		for (int i = 0; i < 3; i++) for (int j = 0; j < 3; j++)
			this.m_38897_(new SlotFiltered(this.tile, j+i*3, 12 + j * 18, 21 + i * 18));
		for (int i = 0; i < IndustrialSqueezerInventory.SLOT_ADDON_COUNT; i++) this.m_38897_(new BoundedSlot(this.tile, IndustrialSqueezerInventory.SLOT_ADDON_1+i, 73, 21 + i*18));
		this.m_38897_(new SlotOutput(this.tile, IndustrialSqueezerInventory.SLOT_PRODUCT, 102, 60));
		this.m_38897_(new SlotLiquidIn(this.tile, IndustrialSqueezerInventory.SLOT_FLUID_INPUT, 152, 24));
		this.m_38897_(new SlotOutput(this.tile, IndustrialSqueezerInventory.SLOT_FLUID_OUTPUT, 152, 60));
    }

	public static IndustrialSqueezerMenu network(int windowId, Inventory playerInv, FriendlyByteBuf extraData) {
		IndustrialSqueezerBlockEntity tile = TileUtil.getTile(playerInv.f_35978_.m_9236_(), extraData.m_130135_(), IndustrialSqueezerBlockEntity.class);
		return new IndustrialSqueezerMenu(windowId, playerInv, tile);
	}

	@Override
	public void m_38946_() {
		super.m_38946_();
		Container craftPreviewInventory = this.tile.getCraftPreviewInventory();
		// The preview comes from slot 0 of the tile's separate preview container, and this menu
		// adds no slot for it.
		final ItemStack newCraftPreview = craftPreviewInventory.m_8020_(0);
		if (!ItemStack.m_41728_(this.oldCraftPreview, newCraftPreview)) {
			this.oldCraftPreview = newCraftPreview;
			PacketItemStackDisplay packet = new PacketItemStackDisplay(this.tile, newCraftPreview);
			this.sendPacketToListeners(packet);
		}
	}

}
