// Stand-in for Forestry's ItemForestry (outside code, not served).
package forestry.core.items;

import net.minecraft.world.item.Item;

public class ItemForestry extends Item {
    public ItemForestry(Properties properties) {
        super(properties);
    }
}
