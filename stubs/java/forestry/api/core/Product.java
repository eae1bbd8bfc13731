// Stand-in for Forestry's Product (outside code, not served): an output with its chance.
package forestry.api.core;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Product(Item item, int count, float chance) {
    public ItemStack createStack() {
        return new ItemStack(item, count);
    }
}
