// Stand-in for Forestry's CentrifugeRecipe (outside code, not served).
package forestry.factory.recipes;

import forestry.api.core.Product;
import forestry.api.recipes.ICentrifugeRecipe;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;

public class CentrifugeRecipe implements ICentrifugeRecipe {
    private final ResourceLocation id;
    private final int processingTime;
    private final Ingredient input;
    private final List<Product> products;

    public CentrifugeRecipe(ResourceLocation id, int processingTime, Ingredient input, List<Product> products) {
        this.id = id;
        this.processingTime = processingTime;
        this.input = input;
        this.products = List.copyOf(products);
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return TYPE;
    }

    @Override
    public Ingredient getInput() {
        return input;
    }

    @Override
    public int getProcessingTime() {
        return processingTime;
    }

    @Override
    public List<Product> getAllProducts() {
        return products;
    }

    /** Reads centrifuge recipe files; the stand-in host loads no recipe files, so it has nothing to read. */
    public static class Serializer implements RecipeSerializer<CentrifugeRecipe> {
    }
}
