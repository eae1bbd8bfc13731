/*
 * Copies an existing centrifuge recipe's id, processing time, input and products into a
 * CentrifugeRecipe. Its getProducts multiplies each product's chance by a fortune factor. The
 * whole part of a scaled chance gives certain stacks, and the fraction left over gets one random
 * roll.
 */
package com.zalbevel.industrialforestry.recipes;

import forestry.api.core.Product;
import forestry.api.recipes.ICentrifugeRecipe;
import forestry.factory.recipes.CentrifugeRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class IndustrialCentrifugeRecipe extends CentrifugeRecipe {

    public IndustrialCentrifugeRecipe(ICentrifugeRecipe base) {
        super(base.m_6423_(), base.getProcessingTime(), base.getInput(), base.getAllProducts());
    }

    public List<ItemStack> getProducts(RandomSource rand, float fortune) {
        ArrayList<ItemStack> output = new ArrayList<>();

        for (Product entry : this.getAllProducts()) {
            // For example, chance 0.6 with fortune 2.5 gives 1.5: one certain stack, then a roll
            // below 0.5 adds a second.
            float chance = entry.chance() * fortune;
            if (chance >= 1f) {
                int rounded = (int)chance;
                chance -= rounded;

                for (int i = 0; i < rounded; i++)
                    output.add(entry.createStack());
            }

            if (rand.m_188501_() < chance)
                output.add(entry.createStack());
        }

        return output;
    }
}
