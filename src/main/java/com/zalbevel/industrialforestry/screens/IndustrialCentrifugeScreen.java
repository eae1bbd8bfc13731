/*
 * Draws the centrifuge's GUI. The base class draws the background from TEXTURE, then two progress
 * arrows are painted from the block entity's progress. An error ledger and an energy ledger are
 * added for the same tile.
 */
package com.zalbevel.industrialforestry.screens;

import com.zalbevel.industrialforestry.entities.IndustrialCentrifugeBlockEntity;
import com.zalbevel.industrialforestry.gui.ledger.LedgerEnergyInfo;
import com.zalbevel.industrialforestry.menus.IndustrialCentrifugeMenu;

import forestry.core.gui.GuiForestryTitled;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class IndustrialCentrifugeScreen extends GuiForestryTitled<IndustrialCentrifugeMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("industrialforestry", "textures/gui/industrial_centrifuge.png");

    private final IndustrialCentrifugeBlockEntity tile;

    public IndustrialCentrifugeScreen(IndustrialCentrifugeMenu menu, Inventory playerInventory, Component title) {
        super(TEXTURE, menu, playerInventory, title);
        // Taken from the menu, so the screen reads whichever block entity that menu found.
        this.tile = menu.getTile();
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        super.m_7286_(graphics, partialTick, mouseX, mouseY);
        // Both arrows, where the JEI click areas lie, fill with the cycle's progress.
        int progress = tile.getProgressScaled(38);
        // The same strip at u 176, v 0 goes at y+22 and y+54, progress pixels wide and 14 tall; a
        // progress of 19 fills half the 38-pixel span.
        graphics.m_280218_(TEXTURE, f_97735_ + 38, f_97736_ + 22, 176, 0, progress, 14);
        graphics.m_280218_(TEXTURE, f_97735_ + 38, f_97736_ + 54, 176, 0, progress, 14);
    }

    @Override
    protected void addLedgers() {
        // The error ledger is added before the energy ledger.
        addErrorLedger(tile);
        ledgerManager.add(new LedgerEnergyInfo(ledgerManager, tile));
    }
}
