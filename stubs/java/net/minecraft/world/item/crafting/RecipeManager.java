// Stand-in for Minecraft's RecipeManager (host; not served): the recipes a level knows, by type.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;

public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    public void m_44024_(Iterable<Recipe<?>> replacement) {
        recipes.clear();
        replacement.forEach(recipes::add);
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return recipes.stream().filter(recipe -> recipe.m_6671_() == type).map(recipe -> (T) recipe).toList();
    }
}
