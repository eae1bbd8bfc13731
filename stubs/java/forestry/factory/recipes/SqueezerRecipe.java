// Stand-in for Forestry's SqueezerRecipe (outside code, not served).
package forestry.factory.recipes;

import forestry.api.recipes.ISqueezerRecipe;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.fluids.FluidStack;

public class SqueezerRecipe implements ISqueezerRecipe {
    private final ResourceLocation id;
    private final int processingTime;
    private final List<Ingredient> inputs;
    private final FluidStack fluidOutput;
    private final ItemStack remnants;
    private final float remnantsChance;

    public SqueezerRecipe(ResourceLocation id, int processingTime, List<Ingredient> inputs, FluidStack fluidOutput, ItemStack remnants, float remnantsChance) {
        this.id = id;
        this.processingTime = processingTime;
        this.inputs = List.copyOf(inputs);
        this.fluidOutput = fluidOutput;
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
    public List<Ingredient> getInputs() {
        return inputs;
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

    @Override
    public FluidStack getFluidOutput() {
        return fluidOutput;
    }
}
