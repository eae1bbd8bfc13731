// Stand-in for Forestry's SlotLocked (outside code, not served): only shows its stack.
package forestry.core.gui.slots;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotLocked extends Slot {
    public SlotLocked(Container inventory, int slotIndex, int xPos, int yPos) {
        super(inventory, slotIndex, xPos, yPos);
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_8010_(Player player) {
        return false;
    }
}
