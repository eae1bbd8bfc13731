/*
 * Declares the mod's block entity types in a deferred register under the industrialforestry
 * namespace. Each type ties a block entity constructor to the ModBlocks entry it belongs to. The
 * suppliers call ModBlocks get, so they run only when the registry fires and need the blocks to
 * exist by then. Nothing is created until register attaches the deferred register to the mod event
 * bus.
 */
package com.zalbevel.industrialforestry.registry;

import com.zalbevel.industrialforestry.entities.IndustrialCentrifugeBlockEntity;
import com.zalbevel.industrialforestry.entities.IndustrialSqueezerBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "industrialforestry");

    public static final RegistryObject<BlockEntityType<IndustrialCentrifugeBlockEntity>> INDUSTRIAL_CENTRIFUGE =
            BLOCK_ENTITIES.register("industrial_centrifuge", () ->
                    BlockEntityType.Builder.m_155273_(
                            IndustrialCentrifugeBlockEntity::new,
                            ModBlocks.INDUSTRIAL_CENTRIFUGE.get()
                    ).m_58966_(null));

    public static final RegistryObject<BlockEntityType<IndustrialSqueezerBlockEntity>> INDUSTRIAL_SQUEEZER =
            BLOCK_ENTITIES.register("industrial_squeezer", () ->
                    BlockEntityType.Builder.m_155273_(
                            IndustrialSqueezerBlockEntity::new,
                            ModBlocks.INDUSTRIAL_SQUEEZER.get()
                    ).m_58966_(null));

    /**
     * Until this runs on the mod bus, the RegistryObject fields above stay unresolved and their
     * get fails.
     */
    public static void register(IEventBus modEventBus) {
        BLOCK_ENTITIES.register(modEventBus);
    }
}
