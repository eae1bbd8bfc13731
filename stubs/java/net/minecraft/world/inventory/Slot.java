// Stand-in for Minecraft's Slot (host; not served).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container f_40218_;
    private final int f_40217_;
    public int f_40219_;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.f_40217_ = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public ItemStack m_7993_() {
        return f_40218_.m_8020_(f_40217_);
    }

    public int m_150661_() {
        return f_40217_;
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(f_40217_, stack);
        m_6654_();
    }

    public void m_269060_(ItemStack stack) {
        m_5852_(stack);
    }

    public void m_6654_() {
        f_40218_.m_6596_();
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public boolean m_8010_(Player player) {
        return true;
    }

    public int m_6641_() {
        return f_40218_.m_6893_();
    }

    public int m_5866_(ItemStack stack) {
        return Math.min(m_6641_(), stack.m_41741_());
    }

    public ItemStack m_6201_(int amount) {
        return f_40218_.m_7407_(f_40217_, amount);
    }

    /** Puts up to amount of the stack here and gives back what is left. */
    public ItemStack m_150656_(ItemStack stack, int amount) {
        if (!stack.m_41619_() && m_5857_(stack)) {
            ItemStack here = m_7993_();
            int moved = Math.min(Math.min(amount, stack.m_41613_()), m_5866_(stack) - here.m_41613_());
            if (here.m_41619_()) {
                m_269060_(stack.m_41620_(moved));
            } else if (ItemStack.m_150942_(here, stack)) {
                stack.m_41774_(moved);
                here.m_41769_(moved);
                m_269060_(here);
            }
        }
        return stack;
    }
}
