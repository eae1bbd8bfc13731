// Stand-in for Minecraft's player Inventory (host; not served): 36 slots, the hotbar first.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    @Override
    public int m_6643_() {
        // Always 36 here, without the armour and offhand slots that make Minecraft's inventory 41.
        return f_35974_.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return f_35974_.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        return f_35974_.get(slot).m_41619_() ? ItemStack.f_41583_ : f_35974_.get(slot).m_41620_(amount);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        f_35974_.set(slot, stack);
    }

    @Override
    public void m_6596_() {
    }
}
