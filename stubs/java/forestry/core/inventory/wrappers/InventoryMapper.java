// Stand-in for Forestry's InventoryMapper (outside code, not served): a run of another container's slots seen as a container.
package forestry.core.inventory.wrappers;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class InventoryMapper implements Container {
    private final Container inventory;
    private final int start;
    private final int size;

    public InventoryMapper(Container inventory, int start, int size) {
        this.inventory = inventory;
        this.start = start;
        this.size = size;
    }

    @Override
    public int m_6643_() {
        return size;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return inventory.m_8020_(start + slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        return inventory.m_7407_(start + slot, amount);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        inventory.m_6836_(start + slot, stack);
    }

    @Override
    public void m_6596_() {
        inventory.m_6596_();
    }

    @Override
    public int m_6893_() {
        return inventory.m_6893_();
    }
}
