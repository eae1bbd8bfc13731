// Stand-in for Forestry's SqueezerContainerRecipe (outside code, not served); its parts are the interface's getters.
package forestry.factory.recipes;

import forestry.api.recipes.ISqueezerContainerRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public record SqueezerContainerRecipe(ResourceLocation m_6423_, ItemStack getEmptyContainer, int getProcessingTime,
                                      ItemStack getRemnants, float getRemnantsChance) implements ISqueezerContainerRecipe {
    @Override
    public RecipeType<?> m_6671_() {
        return TYPE;
    }
}
