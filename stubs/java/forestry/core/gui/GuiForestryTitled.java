// Stand-in for Forestry's machine screen base (outside code, not served): background, title and ledgers.
package forestry.core.gui;

import forestry.core.gui.ledgers.ErrorLedger;
import forestry.core.gui.ledgers.LedgerManager;
import forestry.core.tiles.TileForestry;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class GuiForestryTitled<C extends AbstractContainerMenu> extends AbstractContainerScreen<C> {
    public final LedgerManager ledgerManager = new LedgerManager(f_96547_);
    protected final ResourceLocation textureFile;

    protected GuiForestryTitled(ResourceLocation texture, C menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.textureFile = texture;
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        ledgerManager.ledgers.clear();
        addLedgers();
    }

    protected abstract void addLedgers();

    protected void addErrorLedger(TileForestry tile) {
        ledgerManager.add(new ErrorLedger(ledgerManager, tile));
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280218_(textureFile, f_97735_, f_97736_, 0, 0, f_97726_, f_97727_);
        ledgerManager.drawLedgers(graphics, f_97735_ + f_97726_, f_97736_ + 8);
    }
}
