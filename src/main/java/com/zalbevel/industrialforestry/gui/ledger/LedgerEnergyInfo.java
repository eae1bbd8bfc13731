/*
 * Draws a ledger tab that shows a powered machine's energy use, efficiency and speed. The icon is
 * always drawn, and the header with three labelled values is drawn only once the tab is fully
 * open. Efficiency and speed are shown as 100 divided by the tile's multipliers.
 */
package com.zalbevel.industrialforestry.gui.ledger;

import com.zalbevel.industrialforestry.entities.ITilePowered;

import forestry.api.client.ForestrySprites;
import forestry.api.client.IForestryClientApi;
import forestry.core.gui.GuiUtil;
import forestry.core.gui.ledgers.Ledger;
import forestry.core.gui.ledgers.LedgerManager;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;

public class LedgerEnergyInfo extends Ledger {

    private final ITilePowered tile;

    public LedgerEnergyInfo(LedgerManager manager, ITilePowered tile) {
        super(manager, "farm");
        this.tile = tile;
        // A height of 94 fits the lowest text line, which is 74 pixels below the tab top.
        maxHeight = 94;
    }

    @Override
    public void draw(GuiGraphics graphics, int y, int x) {
        drawBackground(graphics, y, x);

        TextureAtlasSprite energy = IForestryClientApi.INSTANCE.getTextureManager().getSprite(ForestrySprites.MISC_ENERGY);
        drawSprite(graphics, energy, x + 3, y + 4);

        // A closed or opening tab shows only the energy icon.
        if (!isFullyOpened()) {
            return;
        }

        // The header starts to the right of the icon, and the labels and values are indented by
        // 12.
        int xOffset = x + 22;
        x += 12;
        y += 8;

        drawHeader(graphics, Component.m_237113_("Machine Stats"), xOffset, y);
        drawSubheader(graphics, Component.m_237113_("Energy use:"), x, y + 12);
        drawText(graphics, GuiUtil.formatRate(tile.getRFPerTick()), x, y + 22);
        drawSubheader(graphics, Component.m_237113_("Efficency:"), x, y + 34);
        // A power multiplier of 2.0 shows "50.00%" and 0.5 shows "200.00%"; the speed line below
        // works the same way.
        drawText(graphics, String.format("%.2f", 100F / tile.getPowerMultiplier()) + "%", x, y + 44);
        drawSubheader(graphics, Component.m_237113_("Speed:"), x, y + 56);
        drawText(graphics, String.format("%.2f", 100F / tile.getSpeedMultiplier()) + "%", x, y + 66);
    }

    @Override
    public Component getTooltip() {
        return Component.m_237113_("Machine stats");
    }

}
