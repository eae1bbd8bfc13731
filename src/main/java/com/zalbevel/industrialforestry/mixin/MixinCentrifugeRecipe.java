/*
 * Adds a fortune-scaled product roll to Forestry's centrifuge recipe, exposed through
 * ICentrifugeRecipe. Each product's chance is multiplied by the modifier; whole units become
 * guaranteed stacks, and the leftover fraction gets one random roll.
 */
package com.zalbevel.industrialforestry.mixin;

import com.zalbevel.industrialforestry.recipes.ICentrifugeRecipe;

import forestry.api.core.Product;
import forestry.factory.recipes.CentrifugeRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = CentrifugeRecipe.class)
@Implements(@Interface(iface = ICentrifugeRecipe.class, prefix = "ic$"))
public abstract class MixinCentrifugeRecipe {
    /**
     * Shadows the target recipe's own product list, so the roll reads the recipe's real entries.
     */
    @Shadow private List<Product> products;

    public List<ItemStack> getProducts(RandomSource random, float fortuneModifier) {
        ArrayList<ItemStack> products = new ArrayList<>();
        for (Product entry : this.products) {
            // Example: chance 0.6 with modifier 2.5 gives 1.5, so one guaranteed stack plus a 50%
            // roll for a second.
            float probability = entry.chance() * fortuneModifier;
            // A probability of exactly 1 skips this branch and is left entirely to the roll below.
            if(probability > 1) {
                int assured = (int) probability;
                probability -= assured;
                for (int i = 0; i < assured; i++) {
                    products.add(entry.createStack());
                }
            }
            if (random.m_188501_() < probability) {
                products.add(entry.createStack());
            }
        }
        return products;
    }
}
