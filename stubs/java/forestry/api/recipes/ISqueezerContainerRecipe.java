// Stand-in for Forestry's ISqueezerContainerRecipe (outside code, not served): squeezing whatever fluid a container holds.
package forestry.api.recipes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public interface ISqueezerContainerRecipe extends IForestryRecipe {
    RecipeType<ISqueezerContainerRecipe> TYPE = RecipeType.simple(new ResourceLocation("forestry", "squeezer_container"));

    ItemStack getEmptyContainer();

    int getProcessingTime();

    ItemStack getRemnants();

    float getRemnantsChance();
}
