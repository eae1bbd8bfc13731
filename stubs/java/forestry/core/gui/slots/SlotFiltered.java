// Stand-in for Forestry's SlotFiltered (outside code, not served): takes what the tile's filter accepts.
package forestry.core.gui.slots;

import forestry.core.tiles.IFilterSlotDelegate;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotFiltered extends Slot {
    private final IFilterSlotDelegate filter;
    private final int slotIndex;

    public <T extends Container & IFilterSlotDelegate> SlotFiltered(T inventory, int slotIndex, int xPos, int yPos) {
        super(inventory, slotIndex, xPos, yPos);
        this.filter = inventory;
        this.slotIndex = slotIndex;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return filter.canSlotAccept(slotIndex, stack);
    }
}
