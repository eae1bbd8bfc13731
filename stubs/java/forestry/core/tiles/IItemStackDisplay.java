// Stand-in for Forestry's IItemStackDisplay (outside code, not served): a tile that shows a preview stack sent from the server.
package forestry.core.tiles;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface IItemStackDisplay {
    void handleItemStackForDisplay(ItemStack itemStack);

    Container getCraftPreviewInventory();
}
