/*
 * Base machine entity that advances work in energy-paid steps and hands finished output to
 * subclasses. On the server, every fifth tick it checks redstone and calls hasWork, which first
 * syncs addon effects and then the recipe. If the machine has work, it pays for one step and bumps
 * workCounter. Once the counter reaches the cycle length it calls workCycle and resets the counter
 * only if that call succeeds. Products wait in a FIFO queue until they fit the product slots, and
 * the queue is saved with the block. Cycle length and cost are scaled by the config multipliers
 * here and by addon multipliers in the getters. The GUI packet sends the scaled values, and the
 * client shows them as they are.
 */
package com.zalbevel.industrialforestry.entities;

import com.zalbevel.industrialforestry.inventories.IndustrialInventory;
import com.zalbevel.industrialforestry.items.addons.AddonItem;

import forestry.api.core.ForestryError;
import forestry.api.core.IErrorLogic;
import forestry.core.errors.ErrorLogic;
import forestry.core.tiles.IItemStackDisplay;
import forestry.core.tiles.TilePowered;
import forestry.core.utils.InventoryUtil;
import forestry.energy.EnergyHelper;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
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
import net.minecraftforge.items.ItemStackHandler;

public class IndustrialBlockEntity extends TilePowered implements WorldlyContainer, IItemStackDisplay, ITilePowered {
    private static final int TICKS_PER_RECIPE_TIME = 1;
    private static final int ENERGY_PER_WORK_CYCLE = 3200;
    private static final int ENERGY_PER_RECIPE_TIME = 160;

    /** Current progress of this machine */
    protected int workCounter;

    /** Amount of work attempts the machine did not get power */
    protected int noPowerTime = 0;
    /**
     * Gates the server logic to one pass per five game ticks.
     */
    protected int tickCount = 0;
    /** Ticks required for operation */
    protected int ticksPerWorkCycle = 0;

    /**
     * Same split as ticksPerWorkCycle: on the server it excludes powerMultiplier, and on the
     * client it includes it.
     */
    protected int energyPerWorkCycle = 0;

    /**
     * Speed and power multipliers are changed multiplicatively by applySpeedUpgrade; the chance
     * multiplier is changed additively by applyChanceUpgrade.
     */
    protected float speedMultiplier = 1;
    protected float powerMultiplier = 1;
    protected float chanceMultiplier = 1;

    protected final ItemStackHandler itemHandler = new ItemStackHandler(11) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };
    protected final ErrorLogic errorHandler = new ErrorLogic();
    protected final ResultContainer craftPreviewInventory = new ResultContainer();
    /**
     * Products rolled by a finished cycle that have not yet been placed; the head of the queue is
     * always placed first.
     */
    protected final ArrayDeque<ItemStack> pendingProducts = new ArrayDeque<>();

    /**
     * Keyed by addon slot. Together these record what checkAddon last applied, so it can send only
     * the difference to the addon.
     */
    protected final Map<Integer, AddonItem> addonItems = new HashMap<>();
    protected final Map<Integer, Integer> addonQuantities = new HashMap<>();

    /**
     * Added to 1.0 before scaling, so 0 leaves recipe values unchanged and 0.5 makes them one and
     * a half times as large.
     */
    protected final double workTickMultiplier;
    protected final double workPowerMultiplier;

    public IndustrialBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int maxTransfer, int capacity, double workTickMultiplier, double workPowerMultiplier) {
        super(type, pos, state, maxTransfer, capacity);
        this.workTickMultiplier = workTickMultiplier;
        this.workPowerMultiplier = workPowerMultiplier;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, IndustrialBlockEntity entity) {
        // Sends client-side levels to clientTick and server-side levels to serverTick.
        if (level.f_46443_) {
            entity.clientTick(level, pos, state);
        } else {
            entity.serverTick(level, pos, state);
        }
    }

    public void serverTick(Level level, BlockPos pos, BlockState state) {
        tickCount++;
        if (tickCount % 5 == 0) {
            // Resetting to 0 keeps the counter small; the modulo still fires on every fifth tick.
            tickCount = 0;

            IErrorLogic errorLogic = getErrorLogic();

            boolean disabled = isRedstoneActivated();
            errorLogic.setCondition(disabled, ForestryError.DISABLED_BY_REDSTONE);
            if (!disabled && hasWork()) {
                // This local shadows the field and already includes the speed multiplier.
                int ticksPerWorkCycle = getTicksPerWorkCycle();
                if (workCounter < ticksPerWorkCycle) {
                    int energyPerWorkCycle = getEnergyPerWorkCycle();

                    // Each successful payment advances progress by one step, and steps happen only
                    // every fifth tick. A cycle length of 20 therefore takes about 100 game ticks.
                    boolean consumedEnergy = EnergyHelper.consumeEnergyToDoWork(getEnergyManager(), ticksPerWorkCycle, energyPerWorkCycle);
                    if (consumedEnergy) {
                        errorLogic.setCondition(false, ForestryError.NO_POWER);

                        workCounter++;
                        noPowerTime = 0;
                    } else {
                        noPowerTime++;
                        // The no-power error appears only on the fifth failed step in a row, about
                        // 25 ticks. Any successful payment clears it and resets the count.
                        if (noPowerTime > 4) {
                            errorLogic.setCondition(true, ForestryError.NO_POWER);
                        }
                    }
                }

                // A full counter is never paid again, because the payment branch above is skipped.
                // If workCycle returns false, for example when output is blocked, only workCycle
                // is retried on each later step.
                if (workCounter >= ticksPerWorkCycle) {
                    if (workCycle()) {
                        workCounter = 0;
                    }
                }
            }
        }
    }

    @Override
    public void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ListTag productsNBT = new ListTag();
        ItemStack[] products = pendingProducts.toArray(new ItemStack[0]);

        // Each pending stack is written with its queue position as a byte "Slot". Loading ignores
        // that byte and re-queues the stacks in list order.
        for (int j = 0; j < products.length; ++j) {
            if (products[j] != null) {
                CompoundTag productTag = new CompoundTag();
                productTag.m_128344_("Slot", (byte)j);
                products[j].m_41739_(productTag);
                productsNBT.add(productTag);
            }
        }

        tag.m_128365_("PendingProducts", productsNBT);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Type 10 selects compound entries, which is how each stack was written.
        ListTag productsNBT = tag.m_128437_("PendingProducts", 10);

        for (int j = 0; j < productsNBT.size(); ++j) {
            CompoundTag productTag = productsNBT.m_128728_(j);
            pendingProducts.add(ItemStack.m_41712_(productTag));
        }

        // Calls onLoad on every addon already in its slot after load and records it in the
        // tracking maps. The first checkAddon then sees no change and does not apply the effect
        // twice.
        IndustrialInventory industrialInventory = (IndustrialInventory) getInternalInventory();
        for (int slot = industrialInventory.SLOT_ADDON_1; slot < industrialInventory.SLOT_ADDON_1 + industrialInventory.SLOT_ADDON_COUNT; ++slot) {
            ItemStack stack = getInternalInventory().m_8020_(slot);
            if (!stack.m_41619_() && stack.m_41720_() instanceof AddonItem addon) {
                int stackSize = stack.m_41613_();
                addon.onLoad(this, stackSize);
                addonItems.put(slot, addon);
                addonQuantities.put(slot, stackSize);
            }
        }
    }

    @Override
    public void writeData(FriendlyByteBuf data) {
        super.writeData(data);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void readData(FriendlyByteBuf data) {
        super.readData(data);
    }

    @Override
    public void writeGuiData(FriendlyByteBuf data) {
        super.writeGuiData(data);
        // The write order here must match the read order in readGuiData: three ints followed by
        // two floats.
        data.m_130130_(workCounter);
        // These are the scaled values, so the client stores ticksPerWorkCycle and energyPerWorkCycle
        // already multiplied.
        data.m_130130_(this.getTicksPerWorkCycle());
        data.m_130130_(this.getEnergyPerWorkCycle());
        data.writeFloat(this.getSpeedMultiplier());
        data.writeFloat(this.getPowerMultiplier());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void readGuiData(FriendlyByteBuf data) {
        super.readGuiData(data);
        workCounter = data.m_130242_();
        ticksPerWorkCycle = data.m_130242_();
        energyPerWorkCycle = data.m_130242_();
        speedMultiplier = data.readFloat();
        powerMultiplier = data.readFloat();
    }

    /**
     * The base machine never finishes a cycle, so the counter stays full until a subclass
     * overrides this.
     */
    public boolean workCycle() {
        return false;
    }

    /**
     * Hook that subclasses use to refresh their current recipe. hasWork calls it only when no
     * products are pending.
     */
    protected void checkRecipe() {

    }

    /**
     * Compares each addon slot with what was last applied. For the same addon type, only the
     * change in count is applied: 2 going to 3 calls onLoad with 1. A different type unloads the
     * old count in full and then loads the new one.
     */
    protected void checkAddon() {

        IndustrialInventory industrialInventory = (IndustrialInventory) getInternalInventory();
        for (int slot = industrialInventory.SLOT_ADDON_1; slot < industrialInventory.SLOT_ADDON_1 + industrialInventory.SLOT_ADDON_COUNT; ++slot) {
            ItemStack stack = getInternalInventory().m_8020_(slot);
            AddonItem current = stack.m_41720_() instanceof AddonItem addon ? addon : null;
            int currentQty = current != null ? stack.m_41613_() : 0;

            AddonItem previous = addonItems.get(slot);
            int previousQty = addonQuantities.getOrDefault(slot, 0);

            if (previous != null && previous == current) {
                // Same type, check quantity change
                if (currentQty > previousQty) previous.onLoad(this, currentQty - previousQty);
                else if (currentQty < previousQty) previous.onUnload(this, previousQty - currentQty);
            } else {
                // Different type or no previous
                if (previous != null) {
                    previous.onUnload(this, previousQty);
                }

                if (current != null) {
                    current.onLoad(this, currentQty);
                }
            }

            // Update tracking
            if (current != null) {
                addonItems.put(slot, current);
                addonQuantities.put(slot, currentQty);
            } else {
                addonItems.remove(slot);
                addonQuantities.remove(slot);
            }
        }
    }

    /**
     * Tries only the head of the queue and removes it only if it was added, so a stack that does
     * not fit blocks the ones behind it. The no-space error follows the result of that attempt. An
     * empty queue returns false and leaves the error as it was.
     */
    protected boolean tryAddPending() {
        if (pendingProducts.isEmpty()) {
            return false;
        }

        ItemStack next = pendingProducts.peekFirst();
        IndustrialInventory industrialInventory = (IndustrialInventory) getInternalInventory();
        boolean added = InventoryUtil.tryAddStack(this, next, industrialInventory.SLOT_PRODUCT_1, industrialInventory.SLOT_PRODUCT_COUNT, true);
        if (added) {
            pendingProducts.removeFirst();

            if (pendingProducts.isEmpty()) {
                // The preview is cleared only when the last queued stack has been placed.
                craftPreviewInventory.m_6836_(0, ItemStack.f_41583_);
            }
        }
        getErrorLogic().setCondition(!added, ForestryError.NO_SPACE_INVENTORY);
        return added;
    }


    /**
     * True only when the first resource slot is filled strictly above the given fraction of its
     * stack limit. For example, 48 of 64 is 0.75, which passes 0.5. An empty slot is always false.
     */
    public boolean hasResourcesMin(float percentage) {
        IndustrialInventory industrialInventory = (IndustrialInventory) getInternalInventory();
        if (industrialInventory.m_8020_(industrialInventory.SLOT_RESOURCE_1).m_41619_())
            return false;

        return (float) industrialInventory.m_8020_(industrialInventory.SLOT_RESOURCE_1).m_41613_()
                / (float) industrialInventory.m_8020_(industrialInventory.SLOT_RESOURCE_1).m_41741_() > percentage;
    }

    /**
     * Runs on every server step that is not disabled by redstone, so addon changes take effect
     * within five ticks.
     */
    public boolean hasWork() {
        // Check addons
        checkAddon();

        // Pending products still waiting for output count as work
        if (!pendingProducts.isEmpty()) {
            // Returns before the recipe and resource checks, so NO_RESOURCE is not updated while
            // output is still queued.
            return true;
        }

        // Check recipe
        checkRecipe();

        IndustrialInventory industrialInventory = (IndustrialInventory) getInternalInventory();
        boolean hasResource = (!m_8020_(industrialInventory.SLOT_RESOURCE_1).m_41619_());
        getErrorLogic().setCondition(!hasResource, ForestryError.NO_RESOURCE);

        return hasResource;
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        // The base class has no menu; subclasses return their own.
        return null;
    }

    @Override
    public Container getCraftPreviewInventory() {
        return craftPreviewInventory;
    }

    @Override
    public void handleItemStackForDisplay(ItemStack itemStack) {
        // Slot 0 of the result container is the only preview slot used.
        craftPreviewInventory.m_6836_(0, itemStack);
    }

    /**
     * Override the recipe defined ticks required for operation
     *
     * @param ticksPerWorkCycle
     *         Ticks required for operation
     */
    public void setTicksPerWorkCycle(int ticksPerWorkCycle) {
        // For example, 100 with a multiplier of 0.5 gives 150; the cast truncates any fraction.
        // Changing the cycle length also discards current progress.
        this.ticksPerWorkCycle = (int) (ticksPerWorkCycle * (1.0 + this.workTickMultiplier));
        workCounter = 0;
    }

    /**
     * Override the recipe defined RF required for each operation
     *
     * @param energyPerWorkCycle
     *         RF required for a single operation
     */
    public void setEnergyPerWorkCycle(int energyPerWorkCycle) {
        energyPerWorkCycle = (int) (energyPerWorkCycle * (1.0 + this.workPowerMultiplier));
        // The cost is scaled by workPowerMultiplier and then by Forestry's difficulty scaling.
        // Unlike the tick setter, this does not reset progress.
        this.energyPerWorkCycle = EnergyHelper.scaleForDifficulty(energyPerWorkCycle);
    }

    public void applySpeedUpgrade(double speedChange, double powerChange) {
        // Upgrades compound: two upgrades with a speed change of 0.5 give a multiplier of 0.25 and
        // halve the cycle length twice. Progress restarts so the new length applies from zero.
        speedMultiplier *= speedChange;
        powerMultiplier *= powerChange;
        workCounter = 0;
    }

    public void applyChanceUpgrade(double chanceChange)
    {
        chanceMultiplier += chanceChange;
    }

    /**
     * @return The progress of the machine
     */
    public int getWorkCounter() {
        return workCounter;
    }

    /**
     * @return The RF required for a single operation
     */
    public int getEnergyPerWorkCycle() {
        // Never below 1. For example, 4000 with a power multiplier of 0.5 gives 2000. As with the
        // ticks, the client already holds the scaled value from writeGuiData.
        return Math.max(f_58857_.f_46443_ ? energyPerWorkCycle : Math.round(energyPerWorkCycle * powerMultiplier), 1);
    }

    /**
     * @return Ticks required for operation
     */
    public int getTicksPerWorkCycle() {
        // The server rounds the stored length times speedMultiplier, so 150 at 0.5 gives 75. The
        // client already holds the scaled value. The result is never below 1.
        return Math.max(f_58857_.f_46443_ ? ticksPerWorkCycle : Math.round(ticksPerWorkCycle * speedMultiplier), 1);
    }

    @Override
    public float getSpeedMultiplier() {
        return speedMultiplier;
    }

    @Override
    public float getPowerMultiplier() {
        return powerMultiplier;
    }

    @Override
    public float getChanceMultiplier() {
        return chanceMultiplier;
    }

    public int getProgressScaled(int i) {
        // Uses the stored field, which on the client is the scaled length sent in the GUI data.
        // For example, workCounter 30, length 75 and i 22 give 8 with integer division; a length
        // of 0 gives 0.
        return ticksPerWorkCycle == 0 ? 0 : workCounter * i / ticksPerWorkCycle;
    }

    @Override
    public int getRFPerTick() {
        // Integer division of the stored fields, so 4000 over 75 gives 53. The client stores
        // values with the multipliers already applied, while the server's fields do not include
        // them.
        return ticksPerWorkCycle == 0 ? 0 : energyPerWorkCycle / ticksPerWorkCycle;
    }
}
