// Stand-in for Minecraft's AbstractContainerMenu (host; not served): slots, the carried stack and the clicks players make.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int f_38840_;
    private final MenuType<?> f_38842_;
    private ItemStack f_150393_ = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> type, int id) {
        this.f_38842_ = type;
        this.f_38840_ = id;
    }

    public MenuType<?> m_6772_() {
        return f_38842_;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    public ItemStack m_142621_() {
        return f_150393_;
    }

    public void m_142503_(ItemStack stack) {
        f_150393_ = stack;
    }

    public abstract ItemStack m_7648_(Player player, int index);

    /** Sends what changed to the players watching; the subclasses say what. */
    public void m_38946_() {
    }

    public boolean m_5622_(Slot slot) {
        return true;
    }

    /** PICKUP takes or places the carried stack (button 0 all, 1 one), QUICK_MOVE shift-clicks, SWAP trades with hotbar slot button, up to what the slot holds. */
    public void m_150399_(int index, int button, ClickType type, Player player) {
        // A negative index does nothing here, where Minecraft drops the carried stack on a click
        // outside the window.
        if (index < 0) {
            return;
        }
        Slot slot = m_38853_(index);
        ItemStack here = slot.m_7993_();
        ItemStack carried = m_142621_();
        if (type == ClickType.PICKUP) {
            if (carried.m_41619_()) {
                if (!here.m_41619_() && slot.m_8010_(player)) {
                    // Nothing is told to the slot after this take, unlike Minecraft, which calls
                    // the slot's onTake so that a result slot can use up its inputs.
                    m_142503_(slot.m_6201_(button == 0 ? here.m_41613_() : (here.m_41613_() + 1) / 2));
                }
            } else if (here.m_41619_() || ItemStack.m_150942_(here, carried)) {
                m_142503_(slot.m_150656_(carried, button == 0 ? carried.m_41613_() : 1));
            } else if (slot.m_5857_(carried) && slot.m_8010_(player) && carried.m_41613_() <= slot.m_5866_(carried)) {
                slot.m_269060_(carried);
                m_142503_(here);
            }
        } else if (type == ClickType.QUICK_MOVE) {
            // No check is made that the player may take from the slot, which Minecraft makes
            // before shift-moving.
            ItemStack moved = m_7648_(player, index);
            while (!moved.m_41619_() && ItemStack.m_150942_(slot.m_7993_(), moved)) {
                moved = m_7648_(player, index);
            }
        } else if (type == ClickType.SWAP) {
            Inventory inventory = player.m_150109_();
            ItemStack hotbar = inventory.m_8020_(button);
            if ((here.m_41619_() || slot.m_8010_(player)) && (hotbar.m_41619_() || slot.m_5857_(hotbar))) {
                if (hotbar.m_41613_() <= slot.m_5866_(hotbar)) {
                    inventory.m_6836_(button, here);
                    slot.m_269060_(hotbar);
                } else if (here.m_41619_()) {
                    // The empty slot takes what it holds; the rest stays in the hotbar.
                    slot.m_269060_(hotbar.m_41620_(slot.m_5866_(hotbar)));
                }
            }
        }
    }

    /** Merges the stack into the slots from start to end, then fills the first empty one that takes it. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = f_38839_.get(i);
            ItemStack here = slot.m_7993_();
            int room = slot.m_5866_(stack) - here.m_41613_();
            if (!here.m_41619_() && ItemStack.m_150942_(stack, here) && slot.m_5857_(stack) && room > 0) {
                int amount = Math.min(room, stack.m_41613_());
                stack.m_41774_(amount);
                here.m_41769_(amount);
                slot.m_6654_();
                moved = true;
            }
        }
        for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = f_38839_.get(i);
            if (!slot.m_6657_() && slot.m_5857_(stack)) {
                slot.m_269060_(stack.m_41620_(slot.m_5866_(stack)));
                return true;
            }
        }
        return moved;
    }
}
