/*
 * Builds the mod when Forge constructs it. The constructor hands the mod event bus to each
 * register class, then registers Config.SPEC as the common config. The nested client subscriber
 * binds each menu type to its screen during client setup.
 */
package com.zalbevel.industrialforestry;

import com.zalbevel.industrialforestry.registry.ModBlockEntities;
import com.zalbevel.industrialforestry.registry.ModBlocks;
import com.zalbevel.industrialforestry.registry.ModItems;
import com.zalbevel.industrialforestry.registry.ModMenus;
import com.zalbevel.industrialforestry.registry.ModRecipes;
import com.zalbevel.industrialforestry.screens.IndustrialCentrifugeScreen;
import com.zalbevel.industrialforestry.screens.IndustrialSqueezerScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's entry point, built by Forge: it attaches every register to the mod event bus and
 * registers the common config.
 */
@Mod(IndustrialForestry.MODID)
public class IndustrialForestry {
    public static final String MODID = "industrialforestry";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public IndustrialForestry() {
        // The same mod bus the host posts its register, config and setup events on.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Attached before any register event fires, since the host posts those only after every
        // mod class has been constructed.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenus.register(modEventBus);
        ModRecipes.register(modEventBus);

        // Registered through ModLoadingContext, whose configs list the host walks on each load to
        // read the file LoadTest writes, industrialforestry-common.toml.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * The host registers this MOD-bus subscriber without checking Dist, and its handler runs once,
     * on the first load.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Each menu type opens its screen on the client.
            event.enqueueWork(() -> {
                // get() here needs the menu types registered, which the host's register events do
                // before client setup.
                MenuScreens.m_96206_(ModMenus.INDUSTRIAL_CENTRIFUGE_MENU.get(), IndustrialCentrifugeScreen::new);
                MenuScreens.m_96206_(ModMenus.INDUSTRIAL_SQUEEZER_MENU.get(), IndustrialSqueezerScreen::new);
            });
        }
    }
}
