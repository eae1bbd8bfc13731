// Stand-in for Forestry's LedgerManager (outside code, not served): the ledgers down a screen's right side.
package forestry.core.gui.ledgers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public class LedgerManager {
    final Font font;
    public final List<Ledger> ledgers = new ArrayList<>();

    public LedgerManager(Font font) {
        this.font = font;
    }

    public void add(Ledger ledger) {
        ledgers.add(ledger);
    }

    public void drawLedgers(GuiGraphics graphics, int x, int y) {
        for (Ledger ledger : ledgers) {
            if (ledger.isVisible()) {
                ledger.draw(graphics, y, x);
                y += ledger.getHeight() + 4;
            }
        }
    }
}
