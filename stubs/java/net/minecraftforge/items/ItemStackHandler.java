// Stand-in for Forge's ItemStackHandler (host; not served); the mod only builds these and hears of changes.
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler {
    protected final NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        this.stacks = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    protected void onContentsChanged(int slot) {
    }
}
