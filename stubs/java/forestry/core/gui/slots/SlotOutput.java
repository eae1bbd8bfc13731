// Stand-in for Forestry's SlotOutput (outside code, not served): players take from it and put nothing in.
package forestry.core.gui.slots;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotOutput extends Slot {
    public SlotOutput(Container inventory, int slotIndex, int xPos, int yPos) {
        super(inventory, slotIndex, xPos, yPos);
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }
}
