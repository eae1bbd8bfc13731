// Stand-in for Forestry's JEI recipe types (outside code, not served).
package forestry.core.recipes.jei;

import forestry.api.recipes.ICentrifugeRecipe;
import forestry.api.recipes.ISqueezerRecipe;

import mezz.jei.api.recipe.RecipeType;

public class ForestryRecipeType {
    public static final RecipeType<ICentrifugeRecipe> CENTRIFUGE = RecipeType.create("forestry", "centrifuge", ICentrifugeRecipe.class);
    public static final RecipeType<ISqueezerRecipe> SQUEEZER = RecipeType.create("forestry", "squeezer", ISqueezerRecipe.class);
}
