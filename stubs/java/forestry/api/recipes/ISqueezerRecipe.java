// Stand-in for Forestry's ISqueezerRecipe (outside code, not served).
package forestry.api.recipes;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.fluids.FluidStack;

public interface ISqueezerRecipe extends IForestryRecipe {
    RecipeType<ISqueezerRecipe> TYPE = RecipeType.simple(new ResourceLocation("forestry", "squeezer"));

    List<Ingredient> getInputs();

    int getProcessingTime();

    ItemStack getRemnants();

    float getRemnantsChance();

    FluidStack getFluidOutput();
}
