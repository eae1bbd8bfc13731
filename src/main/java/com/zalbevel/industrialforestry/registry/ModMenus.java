/*
 * Registers the two machine menu types, each made with IForgeMenuType.create so that the menu's
 * network method builds the menu from the extra buffer data. The menus' constructors call these
 * RegistryObjects' get, so a menu can only be built after this register has fired on the mod bus.
 */
package com.zalbevel.industrialforestry.registry;

import com.zalbevel.industrialforestry.menus.IndustrialCentrifugeMenu;
import com.zalbevel.industrialforestry.menus.IndustrialSqueezerMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "industrialforestry");

    public static final RegistryObject<MenuType<IndustrialCentrifugeMenu>> INDUSTRIAL_CENTRIFUGE_MENU =
    		MENUS.register("industrial_centrifuge", () -> IForgeMenuType.create(IndustrialCentrifugeMenu::network));

    public static final RegistryObject<MenuType<IndustrialSqueezerMenu>> INDUSTRIAL_SQUEEZER_MENU =
    		MENUS.register("industrial_squeezer", () -> IForgeMenuType.create(IndustrialSqueezerMenu::network));
    

    public static void register(IEventBus eventBus) {
    	MENUS.register(eventBus);
    }
}
