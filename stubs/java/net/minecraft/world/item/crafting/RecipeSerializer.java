// Stand-in for Minecraft's RecipeSerializer (host; not served); the mod only registers one.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T extends Recipe<?>> {
}
