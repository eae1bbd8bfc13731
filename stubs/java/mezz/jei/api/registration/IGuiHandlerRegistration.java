// Stand-in for JEI's IGuiHandlerRegistration (host; not served): JEI implements it and hands it in.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.RecipeType;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public interface IGuiHandlerRegistration {
    <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> screenClass, int xPos, int yPos, int width, int height, RecipeType<?>... recipeTypes);
}
