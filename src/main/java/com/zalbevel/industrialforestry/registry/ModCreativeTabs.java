/*
 * Adds the two machine items, the scoop and the nine tiered upgrade items to one vanilla creative
 * tab while that tab's contents are built. Forge finds the class through its annotation and
 * subscribes onBuildContents on the mod bus, on the client side only.
 */
package com.zalbevel.industrialforestry.registry;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "industrialforestry", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModCreativeTabs {

    @SubscribeEvent
    public static void onBuildContents(BuildCreativeModeTabContentsEvent event) {
        // Any other tab key is left untouched, so the items appear only in this one tab.
        if (event.getTabKey() == CreativeModeTabs.f_257028_) {
            event.accept(ModItems.INDUSTRIAL_CENTRIFUGE_ITEM);
            event.accept(ModItems.INDUSTRIAL_SQUEEZER_ITEM);
            event.accept(ModItems.INDUSTRIAL_SCOOP);
            
            event.accept(ModItems.SPEED_UPGRADE_1);
            event.accept(ModItems.SPEED_UPGRADE_2);
            event.accept(ModItems.SPEED_UPGRADE_3);
            event.accept(ModItems.EFFICIENCY_UPGRADE_1);
            event.accept(ModItems.EFFICIENCY_UPGRADE_2);
            event.accept(ModItems.EFFICIENCY_UPGRADE_3);
            event.accept(ModItems.CHANCE_UPGRADE_1);
            event.accept(ModItems.CHANCE_UPGRADE_2);
            event.accept(ModItems.CHANCE_UPGRADE_3);
            
        }
    }
}
