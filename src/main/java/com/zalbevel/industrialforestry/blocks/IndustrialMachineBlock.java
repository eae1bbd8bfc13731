/*
 * Shares one block class across both machines. Each subclass passes the RegistryObject of its
 * block entity type, and that one type both creates the block entity and selects its ticker.
 * Placement, ticking and menu opening therefore all reach the same IndustrialBlockEntity.
 */
package com.zalbevel.industrialforestry.blocks;

import com.zalbevel.industrialforestry.entities.IndustrialBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

/**
 * A machine block: it holds the machine's block entity, ticks it and opens its menu.
 */
public abstract class IndustrialMachineBlock extends BaseEntityBlock {
    /**
     * Resolved with get() at each use, not at construction, so the block can be built before block
     * entity types are registered; the host posts BLOCKS before BLOCK_ENTITY_TYPES.
     */
    private final RegistryObject<? extends BlockEntityType<? extends IndustrialBlockEntity>> blockEntityType;

    protected IndustrialMachineBlock(RegistryObject<? extends BlockEntityType<? extends IndustrialBlockEntity>> blockEntityType) {
        super(Properties.m_284310_().m_60978_(3.5F));
        this.blockEntityType = blockEntityType;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Called for each level the block is set in, so World.place gets one entity per level.
        return blockEntityType.get().m_155264_(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // No client check here, so client levels tick the entity too, and World.tick ticks both.
        return m_152132_(type, blockEntityType.get(), IndustrialBlockEntity::tick);
    }

    /**
     * The server opens the menu and sends the position, from which the client's menu finds the
     * same tile.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Nothing opens if the entity at pos is missing or of another kind; the cast relies on the
        // player passed here being a ServerPlayer.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof IndustrialBlockEntity tile) {
            NetworkHooks.openScreen((ServerPlayer) player, tile, pos);
        }
        // The same result is returned whether or not a menu opened.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
