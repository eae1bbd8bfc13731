/*
 * Registers every item of the mod in one deferred register. These are block items for the two
 * machines, the scoop, and three upgrade families, each built at tiers 1 to 3. The block-item
 * suppliers call ModBlocks get, so they resolve only after the blocks exist. ModCreativeTabs reads
 * these fields, and none of them is created unless register receives the mod bus.
 */
package com.zalbevel.industrialforestry.registry;

import com.zalbevel.industrialforestry.items.IndustrialScoop;
import com.zalbevel.industrialforestry.items.addons.ChanceUpgrade;
import com.zalbevel.industrialforestry.items.addons.EfficiencyUpgrade;
import com.zalbevel.industrialforestry.items.addons.SpeedUpgrade;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "industrialforestry");
    
    public static final RegistryObject<Item> INDUSTRIAL_CENTRIFUGE_ITEM = ITEMS.register("industrial_centrifuge",
            () -> new BlockItem(ModBlocks.INDUSTRIAL_CENTRIFUGE.get(), new Item.Properties()));

    public static final RegistryObject<Item> INDUSTRIAL_SQUEEZER_ITEM = ITEMS.register("industrial_squeezer",
            () -> new BlockItem(ModBlocks.INDUSTRIAL_SQUEEZER.get(), new Item.Properties()));
    
    public static final RegistryObject<Item> INDUSTRIAL_SCOOP = ITEMS.register("industrial_scoop",
    		() -> new IndustrialScoop());
    
    /**
     * Within an upgrade family, the tiers differ in this registry only by the constructor
     * argument. For example, SpeedUpgrade(2) and SpeedUpgrade(3) are the same class with 2 and 3.
     */
    public static final RegistryObject<Item> SPEED_UPGRADE_1 = ITEMS.register("speed_upgrade_1",
			() -> new SpeedUpgrade(1));
    public static final RegistryObject<Item> SPEED_UPGRADE_2 = ITEMS.register("speed_upgrade_2",
			() -> new SpeedUpgrade(2));
    public static final RegistryObject<Item> SPEED_UPGRADE_3 = ITEMS.register("speed_upgrade_3",
			() -> new SpeedUpgrade(3));
    public static final RegistryObject<Item> EFFICIENCY_UPGRADE_1 = ITEMS.register("efficiency_upgrade_1",
			() -> new EfficiencyUpgrade(1));
    public static final RegistryObject<Item> EFFICIENCY_UPGRADE_2 = ITEMS.register("efficiency_upgrade_2",
			() -> new EfficiencyUpgrade(2));
    public static final RegistryObject<Item> EFFICIENCY_UPGRADE_3 = ITEMS.register("efficiency_upgrade_3",
			() -> new EfficiencyUpgrade(3));
    public static final RegistryObject<Item> CHANCE_UPGRADE_1 = ITEMS.register("chance_upgrade_1",
			() -> new ChanceUpgrade(1));
    public static final RegistryObject<Item> CHANCE_UPGRADE_2 = ITEMS.register("chance_upgrade_2",
			() -> new ChanceUpgrade(2));
    public static final RegistryObject<Item> CHANCE_UPGRADE_3 = ITEMS.register("chance_upgrade_3",
			() -> new ChanceUpgrade(3));
    

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
    
    
}
