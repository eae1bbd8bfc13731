/*
 * Registers the industrial centrifuge and squeezer blocks with JEI as catalysts for Forestry's
 * centrifuge and squeezer recipe categories. It also marks regions on the two machine screens that
 * open those categories when clicked. JEI finds the class through its annotation and calls each
 * registration method itself, so nothing else in the mod refers to it.
 */
package com.zalbevel.industrialforestry.compat.jei;

import com.zalbevel.industrialforestry.registry.ModBlocks;
import com.zalbevel.industrialforestry.screens.IndustrialCentrifugeScreen;
import com.zalbevel.industrialforestry.screens.IndustrialSqueezerScreen;

import forestry.core.recipes.jei.ForestryRecipeType;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class IndustrialCentrifugeJeiPlugin implements IModPlugin {
    /**
     * JEI keys the plugin by this id, so it must stay the same and must not clash with any other
     * plugin.
     */
    private static final ResourceLocation UID = new ResourceLocation("industrialforestry", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration reg) {
        // The block's item form is shown beside Forestry's own machine as a machine that can run
        // these recipes.
        reg.addRecipeCatalyst(new ItemStack(ModBlocks.INDUSTRIAL_CENTRIFUGE.get()),
                ForestryRecipeType.CENTRIFUGE);
        reg.addRecipeCatalyst(new ItemStack(ModBlocks.INDUSTRIAL_SQUEEZER.get()),
                ForestryRecipeType.SQUEEZER);
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registry) {
        // The centrifuge screen gets two 38 by 14 areas at the same x, 32 pixels apart vertically,
        // both opening the centrifuge category.
        registry.addRecipeClickArea(IndustrialCentrifugeScreen.class, 38, 22, 38, 14, ForestryRecipeType.CENTRIFUGE);
        registry.addRecipeClickArea(IndustrialCentrifugeScreen.class, 38, 54, 38, 14, ForestryRecipeType.CENTRIFUGE);
        registry.addRecipeClickArea(IndustrialSqueezerScreen.class, 92, 41, 31, 16, ForestryRecipeType.SQUEEZER);
    }
}
