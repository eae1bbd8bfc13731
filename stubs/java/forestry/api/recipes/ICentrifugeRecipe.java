// Stand-in for Forestry's ICentrifugeRecipe (outside code, not served).
package forestry.api.recipes;

import forestry.api.core.Product;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeType;

public interface ICentrifugeRecipe extends IForestryRecipe {
    RecipeType<ICentrifugeRecipe> TYPE = RecipeType.simple(new ResourceLocation("forestry", "centrifuge"));

    Ingredient getInput();

    int getProcessingTime();

    List<Product> getAllProducts();
}
