// Stand-in for Forestry's IFilterSlotDelegate (outside code, not served).
package forestry.core.tiles;

import net.minecraft.world.item.ItemStack;

public interface IFilterSlotDelegate {
    boolean canSlotAccept(int slotIndex, ItemStack stack);
}
