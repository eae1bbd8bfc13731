/*
 * Draws the squeezer's GUI: a progress arrow, and the product tank filled from the bottom in
 * proportion to its amount. When the tank holds fluid, a line of text also gives its name and
 * amounts. Every tank drawing reads tile.getProductTankInfo() anew each frame. The ledgers match
 * the centrifuge screen's.
 */
package com.zalbevel.industrialforestry.screens;

import com.zalbevel.industrialforestry.entities.IndustrialSqueezerBlockEntity;
import com.zalbevel.industrialforestry.gui.ledger.LedgerEnergyInfo;
import com.zalbevel.industrialforestry.menus.IndustrialSqueezerMenu;

import forestry.core.gui.GuiForestryTitled;
import forestry.core.render.TankRenderInfo;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class IndustrialSqueezerScreen extends GuiForestryTitled<IndustrialSqueezerMenu> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("industrialforestry", "textures/gui/industrial_squeezer.png");
    /**
     * Tank rectangle relative to the GUI's origin; the text line is placed from the same numbers.
     */
    private static final int TANK_X = 126;
    private static final int TANK_Y = 19;
    private static final int TANK_WIDTH = 16;
    private static final int TANK_HEIGHT = 58;
    private static final int TANK_COLOUR = 0xFF3F76E4;

    private final IndustrialSqueezerBlockEntity tile;

    public IndustrialSqueezerScreen(IndustrialSqueezerMenu menu, Inventory playerInventory, Component title) {
        super(TEXTURE, menu, playerInventory, title);
        this.tile = menu.getTile();
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        super.m_7286_(graphics, partialTick, mouseX, mouseY);
        // The arrow under the JEI click area fills with the cycle's progress.
        graphics.m_280218_(TEXTURE, f_97735_ + 92, f_97736_ + 41, 176, 0, tile.getProgressScaled(31), 16);

        // The tank fills from the bottom by its share of the capacity.
        TankRenderInfo tank = tile.getProductTankInfo();
        // Multiplying before dividing keeps integer precision: 600 mB in a 10000 mB tank gives 600
        // * 58 / 10000 = 3 pixels, and amounts below 10000 / 58, about 172, round to 0.
        int height = tank.getFluidStack().getAmount() * TANK_HEIGHT / tank.getCapacity();
        // A height of 0 skips the fill.
        if (height > 0) {
            // The tank's lower edge lies 19 + 58 = 77 below the GUI's top, and the fill rises
            // height pixels from there.
            int bottom = f_97736_ + TANK_Y + TANK_HEIGHT;
            graphics.m_280509_(f_97735_ + TANK_X, bottom - height, f_97735_ + TANK_X + TANK_WIDTH, bottom, TANK_COLOUR);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        super.m_280003_(graphics, mouseX, mouseY);
        TankRenderInfo tank = tile.getProductTankInfo();
        // Nothing is written for an empty tank; otherwise the line reads name, amount / capacity
        // mB, at x 126 - 40 = 86 and y 19 + 58 + 2 = 79, two pixels under the tank.
        if (!tank.getFluidStack().isEmpty()) {
            graphics.m_280614_(f_96547_, Component.m_237113_(tank.getFluidStack().getDisplayName().getString() + ": " + tank.getFluidStack().getAmount() + " / " + tank.getCapacity() + " mB"),
                    TANK_X - 40, TANK_Y + TANK_HEIGHT + 2, 0x404040, false);
        }
    }

    @Override
    protected void addLedgers() {
        // The error ledger is added before the energy ledger, as on the centrifuge screen.
        addErrorLedger(tile);
        ledgerManager.add(new LedgerEnergyInfo(ledgerManager, tile));
    }
}
