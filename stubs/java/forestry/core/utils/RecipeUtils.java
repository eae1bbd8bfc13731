// Stand-in for Forestry's RecipeUtils (outside code, not served): recipe lookups over a level's RecipeManager.
package forestry.core.utils;

import forestry.api.recipes.ICentrifugeRecipe;
import forestry.api.recipes.ISqueezerContainerRecipe;
import forestry.api.recipes.ISqueezerRecipe;
import forestry.factory.recipes.SqueezerRecipe;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.fluids.FluidStack;

public class RecipeUtils {
    /** A filled bucket holds this much. */
    private static final int BUCKET_VOLUME = 1000;

    public static ICentrifugeRecipe getCentrifugeRecipe(RecipeManager manager, ItemStack resource) {
        return manager.m_44013_(ICentrifugeRecipe.TYPE).stream()
                .filter(recipe -> recipe.getInput().test(resource)).findFirst().orElse(null);
    }

    public static ISqueezerRecipe getSqueezerRecipe(RecipeManager manager, NonNullList<ItemStack> resources) {
        return manager.m_44013_(ISqueezerRecipe.TYPE).stream()
                .filter(recipe -> InventoryUtil.takeIngredients(resources, recipe.getInputs()) != null).findFirst().orElse(null);
    }

    public static boolean isSqueezerIngredient(RecipeManager manager, ItemStack resource) {
        return manager.m_44013_(ISqueezerRecipe.TYPE).stream()
                .anyMatch(recipe -> recipe.getInputs().stream().anyMatch(input -> input.test(resource)));
    }

    /** A recipe that squeezes the fluid out of a filled bucket, from the container recipe for buckets. */
    public static ISqueezerRecipe getSqueezerContainerRecipe(RecipeManager manager, ItemStack filledContainer) {
        if (!(filledContainer.m_41720_() instanceof BucketItem bucket)) {
            return null;
        }
        return manager.m_44013_(ISqueezerContainerRecipe.TYPE).stream()
                .filter(recipe -> recipe.getEmptyContainer().m_150930_(Items.f_42446_))
                .map(recipe -> (ISqueezerRecipe) new SqueezerRecipe(recipe.m_6423_(), recipe.getProcessingTime(), List.of(Ingredient.m_43929_(bucket)),
                        new FluidStack(bucket.getFluid(), BUCKET_VOLUME), recipe.getRemnants(), recipe.getRemnantsChance()))
                .findFirst().orElse(null);
    }
}
