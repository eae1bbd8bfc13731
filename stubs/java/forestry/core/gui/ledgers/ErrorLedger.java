// Stand-in for Forestry's ErrorLedger (outside code, not served): shown while the tile has errors, it names them.
package forestry.core.gui.ledgers;

import forestry.api.core.ForestryError;
import forestry.core.tiles.TileForestry;

import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class ErrorLedger extends Ledger {
    private final TileForestry tile;

    public ErrorLedger(LedgerManager manager, TileForestry tile) {
        super(manager, "error");
        this.tile = tile;
    }

    @Override
    public boolean isVisible() {
        return !tile.getErrorLogic().getErrorStates().isEmpty();
    }

    @Override
    public void draw(GuiGraphics graphics, int y, int x) {
        drawBackground(graphics, y, x);
        int line = y + 8;
        for (ForestryError error : tile.getErrorLogic().getErrorStates()) {
            // This stub lists raw enum names after "Error: "; Forestry's error ledger shows the
            // error's translated text and icon instead.
            drawText(graphics, "Error: " + error, x + 22, line);
            line += 10;
        }
    }

    @Override
    public Component getTooltip() {
        return Component.m_237113_(tile.getErrorLogic().getErrorStates().stream().map(Enum::name).collect(Collectors.joining(", ")));
    }
}
