// Stand-in for Forestry's Ledger (outside code, not served): a side panel that opens to show text.
package forestry.core.gui.ledgers;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;

public abstract class Ledger {
    private static final int CLOSED_SIZE = 24;
    private static final int OPEN_WIDTH = 124;

    protected final LedgerManager manager;
    protected int maxHeight = CLOSED_SIZE;
    private boolean open;

    /** The name picks the ledger's colour in the game; the stand-in draws one colour. */
    protected Ledger(LedgerManager manager, String name) {
        this.manager = manager;
    }

    public abstract void draw(GuiGraphics graphics, int y, int x);

    public abstract Component getTooltip();

    public boolean isVisible() {
        return true;
    }

    /** A click on the ledger opens or closes it; the stand-in opens it at once. */
    public void toggleOpen() {
        open = !open;
    }

    public boolean isFullyOpened() {
        return open;
    }

    public int getHeight() {
        return open ? maxHeight : CLOSED_SIZE;
    }

    protected void drawBackground(GuiGraphics graphics, int y, int x) {
        graphics.m_280509_(x, y, x + (open ? OPEN_WIDTH : CLOSED_SIZE), y + getHeight(), 0xFFC6C6C6);
    }

    protected void drawSprite(GuiGraphics graphics, TextureAtlasSprite sprite, int x, int y) {
        graphics.m_280159_(x, y, 0, 16, 16, sprite);
    }

    protected void drawHeader(GuiGraphics graphics, Component text, int x, int y) {
        graphics.m_280614_(manager.font, text, x, y, 0xE1C92F, true);
    }

    protected void drawSubheader(GuiGraphics graphics, Component text, int x, int y) {
        graphics.m_280614_(manager.font, text, x, y, 0xAAAFB8, true);
    }

    protected void drawText(GuiGraphics graphics, String text, int x, int y) {
        graphics.m_280614_(manager.font, Component.m_237113_(text), x, y, 0x000000, false);
    }
}
