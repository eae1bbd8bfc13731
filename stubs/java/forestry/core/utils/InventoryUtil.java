// Stand-in for Forestry's InventoryUtil (outside code, not served): adding stacks to slot ranges and taking ingredients out.
package forestry.core.utils;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class InventoryUtil {
    public static boolean tryAddStack(Container inventory, ItemStack stack, int startSlot, int slots, boolean all) {
        return tryAddStack(inventory, stack, startSlot, slots, all, true);
    }

    /** With all, only the whole stack counts; doAdd false only tests for room. Slot filters are not asked. */
    public static boolean tryAddStack(Container inventory, ItemStack stack, int startSlot, int slots, boolean all, boolean doAdd) {
        int added = addStack(inventory, stack, startSlot, slots, false);
        boolean success = all ? added == stack.m_41613_() : added > 0;
        if (success && doAdd) {
            addStack(inventory, stack, startSlot, slots, true);
        }
        return success;
    }

    private static int addStack(Container inventory, ItemStack stack, int startSlot, int slots, boolean doAdd) {
        int limit = Math.min(inventory.m_6893_(), stack.m_41741_());
        int remaining = stack.m_41613_();
        for (int slot = startSlot; slot < startSlot + slots && remaining > 0; slot++) {
            ItemStack here = inventory.m_8020_(slot);
            int moved = Math.min(remaining, limit - here.m_41613_());
            if (!here.m_41619_() && ItemStack.m_150942_(here, stack) && moved > 0) {
                if (doAdd) {
                    here.m_41769_(moved);
                    inventory.m_6836_(slot, here);
                }
                remaining -= moved;
            }
        }
        for (int slot = startSlot; slot < startSlot + slots && remaining > 0; slot++) {
            if (inventory.m_8020_(slot).m_41619_()) {
                int moved = Math.min(remaining, limit);
                if (doAdd) {
                    ItemStack placed = stack.m_41777_();
                    placed.m_41764_(moved);
                    inventory.m_6836_(slot, placed);
                }
                remaining -= moved;
            }
        }
        return stack.m_41613_() - remaining;
    }

    public static boolean isEmpty(Container inventory, int startSlot, int slots) {
        return getStacks(inventory, startSlot, slots).stream().allMatch(ItemStack::m_41619_);
    }

    public static NonNullList<ItemStack> getStacks(Container inventory, int startSlot, int slots) {
        NonNullList<ItemStack> stacks = NonNullList.m_122779_();
        for (int slot = startSlot; slot < startSlot + slots; slot++) {
            stacks.add(inventory.m_8020_(slot));
        }
        return stacks;
    }

    /** One item for each ingredient must be found; doRemove takes them. The player and the flags for containers and tools are not used here. */
    public static boolean consumeIngredients(Container inventory, List<Ingredient> ingredients, Player player, boolean stowContainer, boolean craftingTools, boolean doRemove) {
        int[] taken = takeIngredients(getStacks(inventory, 0, inventory.m_6643_()), ingredients);
        if (taken != null && doRemove) {
            for (int slot = 0; slot < taken.length; slot++) {
                if (taken[slot] > 0) {
                    inventory.m_7407_(slot, taken[slot]);
                }
            }
        }
        return taken != null;
    }

    /** How many items each stack gives, one per ingredient, first match first; null when an ingredient finds none. */
    public static int[] takeIngredients(List<ItemStack> stacks, List<Ingredient> ingredients) {
        int[] taken = new int[stacks.size()];
        for (Ingredient ingredient : ingredients) {
            int slot = 0;
            while (slot < stacks.size() && (stacks.get(slot).m_41613_() <= taken[slot] || !ingredient.test(stacks.get(slot)))) {
                slot++;
            }
            if (slot == stacks.size()) {
                return null;
            }
            taken[slot]++;
        }
        return taken;
    }
}
