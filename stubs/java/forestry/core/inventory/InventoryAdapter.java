// Stand-in for Forestry's InventoryAdapter (outside code, not served): a tile's own slots, with filters and saving.
package forestry.core.inventory;

import forestry.core.tiles.IFilterSlotDelegate;

import java.util.stream.IntStream;

import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;

public class InventoryAdapter implements WorldlyContainer, IFilterSlotDelegate {
    private final NonNullList<ItemStack> stacks;
    private final String name;

    public InventoryAdapter(int size, String name) {
        this.stacks = NonNullList.m_122780_(size, ItemStack.f_41583_);
        this.name = name;
    }

    @Override
    public int m_6643_() {
        return stacks.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return stacks.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack taken = stacks.get(slot).m_41620_(amount);
        m_6596_();
        return taken;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        m_6596_();
    }

    @Override
    public void m_6596_() {
    }

    @Override
    public boolean canSlotAccept(int slotIndex, ItemStack stack) {
        return true;
    }

    @Override
    public boolean m_7013_(int slot, ItemStack stack) {
        return canSlotAccept(slot, stack);
    }

    @Override
    public int[] m_7071_(Direction side) {
        return IntStream.range(0, m_6643_()).toArray();
    }

    @Override
    public boolean m_7155_(int slot, ItemStack stack, Direction side) {
        return m_7013_(slot, stack);
    }

    @Override
    public boolean m_7157_(int slot, ItemStack stack, Direction side) {
        return false;
    }

    public void write(CompoundTag tag) {
        ListTag list = new ListTag();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (!stacks.get(slot).m_41619_()) {
                CompoundTag slotTag = new CompoundTag();
                slotTag.m_128344_("Slot", (byte) slot);
                stacks.get(slot).m_41739_(slotTag);
                list.add(slotTag);
            }
        }
        tag.m_128365_(name, list);
    }

    public void read(CompoundTag tag) {
        ListTag list = tag.m_128437_(name, 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag slotTag = list.m_128728_(i);
            int slot = slotTag.m_128445_("Slot");
            if (slot >= 0 && slot < stacks.size()) {
                stacks.set(slot, ItemStack.m_41712_(slotTag));
            }
        }
    }
}
