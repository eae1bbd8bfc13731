// Stand-in for Forestry's SlotLiquidIn (outside code, not served): the slot for containers to fill.
package forestry.core.gui.slots;

import forestry.core.tiles.IFilterSlotDelegate;

import net.minecraft.world.Container;

public class SlotLiquidIn extends SlotFiltered {
    public <T extends Container & IFilterSlotDelegate> SlotLiquidIn(T inventory, int slotIndex, int xPos, int yPos) {
        super(inventory, slotIndex, xPos, yPos);
    }
}
