/*
 * Adds one product tank with a capacity of 10000 to a machine block entity and wires it into
 * saving and syncing. A TankManager wraps the tank: its data is written after the parent's in both
 * the saved tag and the network buffer, and it is read back in the same order. On server ticks
 * where tickCount is 0, any fluid in the tank is passed to the internal inventory, which fills
 * liquid containers from it. No menu is provided here; subclasses supply one.
 */
package com.zalbevel.industrialforestry.entities;

import com.zalbevel.industrialforestry.inventories.IndustrialTankInventory;
import com.zalbevel.industrialforestry.items.addons.AddonItem;

import forestry.core.errors.ErrorLogic;
import forestry.core.fluids.StandardTank;
import forestry.core.fluids.TankManager;
import forestry.core.render.TankRenderInfo;
import forestry.core.tiles.ILiquidTankTile;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.items.ItemStackHandler;

public class IndustrialTankBlockEntity extends IndustrialBlockEntity implements ILiquidTankTile {
    private static final int TICKS_PER_RECIPE_TIME = 1;

    // Constants - Energy
    private static final int ENERGY_PER_WORK_CYCLE = 3200;
    private static final int ENERGY_PER_RECIPE_TIME = ENERGY_PER_WORK_CYCLE / 20;

    protected final StandardTank productTank;
    protected final TankManager tankManager;

    protected final ItemStackHandler itemHandler = new ItemStackHandler(11) {
        @Override
        protected void onContentsChanged(int slot) {
            IndustrialTankBlockEntity.this.m_6596_();
        }
    };

    protected final ErrorLogic errorHandler = new ErrorLogic();
    protected final ResultContainer craftPreviewInventory = new ResultContainer();
    protected final ArrayDeque<ItemStack> pendingProducts = new ArrayDeque<>();
    protected final Map<Integer, AddonItem> addonItems = new HashMap<>();
    protected final Map<Integer, Integer> addonQuantities = new HashMap<>();

    public IndustrialTankBlockEntity(BlockEntityType<?> tileType, BlockPos pos, BlockState state, int maxEnergyTransfer, int maxEnergy, double ticksPerWorkCycleMultiplier, double energyPerWorkCycleMultiplier) {
        super(tileType, pos, state, maxEnergyTransfer, maxEnergy, ticksPerWorkCycleMultiplier, energyPerWorkCycleMultiplier);

        // The tank holds up to 10000, and the manager is built around this one tank.
        this.productTank = new StandardTank(10000, false, true);
        this.tankManager = new TankManager(this, productTank);
    }

    @Override
    public void m_183515_(CompoundTag compound) {
        super.m_183515_(compound);
        // Tank data follows the parent's data in the saved tag, and load reads it back in the same
        // order.
        tankManager.write(compound);
    }

    @Override
    public void m_142466_(CompoundTag compound) {
        super.m_142466_(compound);
        tankManager.read(compound);
    }

    @Override
    public void writeData(FriendlyByteBuf data) {
        super.writeData(data);
        // The write order here must match readData so the client reads the tank data after the
        // parent's data.
        tankManager.writeData(data);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void readData(FriendlyByteBuf data) {
        super.readData(data);
        tankManager.readData(data);
    }

    @Override
    public void serverTick(Level world, BlockPos pos, BlockState state) {
        super.serverTick(world, pos, state);

        // Container filling runs only on ticks where tickCount is 0, not on every tick.
        if (tickCount == 0) {
            // fill liquid containers from the product tank
            FluidStack fluid = productTank.getFluid();
            if (!fluid.isEmpty()) {
                ((IndustrialTankInventory) getInternalInventory()).fillContainers(fluid, tankManager);
            }
        }
    }

    @Override
    public TankManager getTankManager() {
        return tankManager;
    }

    public TankRenderInfo getProductTankInfo() {
        // A new render info object wrapping the live tank is built on each call.
        return new TankRenderInfo(productTank);
    }

    @SuppressWarnings("DuplicatedCode")
    @Override
    public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player player) {
        // Returns null, so subclasses must override this to open a menu.
        return null;
    }
}
