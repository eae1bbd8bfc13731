/*
 * Declares a centrifuge recipe serializer and recipe type under the industrialforestry namespace,
 * both using Forestry's CentrifugeRecipe class. register attaches both deferred registers to the
 * bus; if either is left out, its field stays unresolved.
 */
package com.zalbevel.industrialforestry.registry;

import forestry.factory.recipes.CentrifugeRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = 
        DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "industrialforestry");

    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = 
        DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "industrialforestry");

    public static final RegistryObject<RecipeSerializer<CentrifugeRecipe>> CENTRIFUGE_SERIALIZER = 
        RECIPE_SERIALIZERS.register("centrifuge", () -> new CentrifugeRecipe.Serializer());

    public static final RegistryObject<RecipeType<CentrifugeRecipe>> CENTRIFUGE_RECIPE_TYPE = 
        RECIPE_TYPES.register("centrifuge", () -> RecipeType.simple(new ResourceLocation("industrialforestry", "centrifuge")));

    public static void register(IEventBus eventBus) {
        RECIPE_SERIALIZERS.register(eventBus);
        RECIPE_TYPES.register(eventBus);
    }
}
