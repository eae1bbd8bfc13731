// Stand-in for Forestry's SqueezerRecipe (outside code, not served); its parts are the interface's getters.
package forestry.factory.recipes;

import forestry.api.recipes.ISqueezerRecipe;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.fluids.FluidStack;

public record SqueezerRecipe(ResourceLocation m_6423_, int getProcessingTime, List<Ingredient> getInputs, FluidStack getFluidOutput,
                             ItemStack getRemnants, float getRemnantsChance) implements ISqueezerRecipe {
    @Override
    public RecipeType<?> m_6671_() {
        return TYPE;
    }
}
