/*
 * Creates the two machine blocks through a Forge deferred register keyed by industrialforestry.
 * register hands that register to the mod bus. ModBlockEntities and ModItems read these
 * RegistryObject fields inside their own suppliers, so their entries depend on these blocks being
 * registered.
 */
package com.zalbevel.industrialforestry.registry;

import com.zalbevel.industrialforestry.blocks.IndustrialCentrifugeBlock;
import com.zalbevel.industrialforestry.blocks.IndustrialSqueezerBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "industrialforestry");
    
    public static final RegistryObject<Block> INDUSTRIAL_CENTRIFUGE = BLOCKS.register("industrial_centrifuge",
    			() -> new IndustrialCentrifugeBlock());
    
    public static final RegistryObject<Block> INDUSTRIAL_SQUEEZER = BLOCKS.register("industrial_squeezer",
	        () -> new IndustrialSqueezerBlock());

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
