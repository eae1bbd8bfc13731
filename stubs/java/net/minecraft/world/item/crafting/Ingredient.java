// Stand-in for Minecraft's Ingredient (host; not served): matches stacks of the given items.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final Item[] items;

    private Ingredient(Item[] items) {
        this.items = items;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::m_5456_).toArray(Item[]::new));
    }

    @Override
    public boolean test(ItemStack stack) {
        // Here an ingredient of no items matches nothing; the game's matches empty stacks.
        return stack != null && !stack.m_41619_() && Arrays.stream(items).anyMatch(stack::m_150930_);
    }
}
