// Stand-in for Forestry's SqueezerContainerRecipe (outside code, not served).
package forestry.factory.recipes;

import forestry.api.recipes.ISqueezerContainerRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class SqueezerContainerRecipe implements ISqueezerContainerRecipe {
    private final ResourceLocation id;
    private final ItemStack emptyContainer;
    private final int processingTime;
    private final ItemStack remnants;
    private final float remnantsChance;

    public SqueezerContainerRecipe(ResourceLocation id, ItemStack emptyContainer, int processingTime, ItemStack remnants, float remnantsChance) {
        this.id = id;
        this.emptyContainer = emptyContainer;
        this.processingTime = processingTime;
        this.remnants = remnants;
        this.remnantsChance = remnantsChance;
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
    public ItemStack getEmptyContainer() {
        return emptyContainer;
    }

    @Override
    public int getProcessingTime() {
        return processingTime;
    }

    @Override
    public ItemStack getRemnants() {
        return remnants;
    }

    @Override
    public float getRemnantsChance() {
        return remnantsChance;
    }
}
