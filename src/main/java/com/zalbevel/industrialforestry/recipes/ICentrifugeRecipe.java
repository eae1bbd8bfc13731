package com.zalbevel.industrialforestry.recipes;

import forestry.api.core.Product;
import forestry.api.recipes.IForestryRecipe;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public interface ICentrifugeRecipe extends IForestryRecipe {

    Ingredient getInput();

    /**
     * @return time to process.
     */
    int getProcessingTime();

    /**
     * Rolls for products.
     *
     * @param random Random used to generate results
     * @return List of products and their amount.
     */
    List<ItemStack> getProducts(RandomSource random);

    /**
     * @return List of all possible products and their chances.
     */
    List<Product> getAllProducts();

    /**
     * Each product's chance is multiplied by fortuneModifier first. A result above 1 yields that
     * many whole stacks plus one roll on the remainder.
     */
    List<ItemStack> getProducts(RandomSource random, float fortuneModifier);
}
