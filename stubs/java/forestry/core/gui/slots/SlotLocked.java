// Stand-in for Forestry's SlotLocked (outside code, not served): only shows its stack.
package forestry.core.gui.slots;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;

public class SlotLocked extends SlotOutput {
    public SlotLocked(Container inventory, int slotIndex, int xPos, int yPos) {
        super(inventory, slotIndex, xPos, yPos);
    }

    @Override
    public boolean m_8010_(Player player) {
        return false;
    }
}
