/*
 * Runs the squeezer machine, which turns items in the resource slots into fluid in the product
 * tank and can also add a remnant item. hasWork refreshes addons and the recipe, then checks for
 * resources, tank room and remnant room and sets or clears the matching error for each one.
 * checkRecipe keeps or replaces the shared currentRecipe and sets the work-cycle time and energy
 * from that recipe's processing time. workCycle relies on that field: it removes the recipe
 * inputs, fills the tank and rolls the remnant chance.
 */
package com.zalbevel.industrialforestry.entities;

import com.zalbevel.industrialforestry.Config;
import com.zalbevel.industrialforestry.inventories.IndustrialSqueezerInventory;
import com.zalbevel.industrialforestry.items.addons.AddonItem;
import com.zalbevel.industrialforestry.menus.IndustrialSqueezerMenu;
import com.zalbevel.industrialforestry.registry.ModBlockEntities;

import forestry.api.core.ForestryError;
import forestry.api.core.IErrorLogic;
import forestry.api.recipes.ISqueezerRecipe;
import forestry.core.errors.ErrorLogic;
import forestry.core.inventory.InventoryAdapter;
import forestry.core.inventory.wrappers.InventoryMapper;
import forestry.core.utils.InventoryUtil;
import forestry.core.utils.RecipeUtils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IndustrialSqueezerBlockEntity extends IndustrialTankBlockEntity {

    /**
     * Each unit of recipe processing time counts as one tick of the work cycle.
     */
    private static final int TICKS_PER_RECIPE_TIME = 1;

    // Constants - Energy
    private static final int ENERGY_PER_WORK_CYCLE = 3200;
    /**
     * Each unit of processing time costs 3200 / 20 = 160 energy, so a recipe with processing time
     * 20 costs 3200 per cycle.
     */
    private static final int ENERGY_PER_RECIPE_TIME = ENERGY_PER_WORK_CYCLE / 20;

    private int noPowerTime = 0;
    private int tickCount = 0;

    private int ticksPerWorkCycle = 0;
    private int energyPerWorkCycle = 0;

    private int workCounter;

    protected float speedMultiplier = 1.0F;
    protected float powerMultiplier = 1.0F;
    protected float chanceMultiplier = 1.0F;

    /**
     * Eleven slots; any change to a slot calls the enclosing entity's m_6596_.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(11) {
        @Override
        protected void onContentsChanged(int slot) {
            IndustrialSqueezerBlockEntity.this.m_6596_();
        }
    };

    private final InventoryAdapter sockets = new InventoryAdapter(1, "sockets");
    private final ContainerData data = new SimpleContainerData(2);
    private final ResultContainer craftPreviewInventory = new ResultContainer();
    private final Map<Integer, AddonItem> addonItems = new HashMap<>();
    private final Map<Integer, Integer> addonQuantities = new HashMap<>();

    private final IndustrialSqueezerInventory inventory;


    @Nullable
    private ISqueezerRecipe currentRecipe;

    private final ErrorLogic errorHandler = new ErrorLogic();

    public IndustrialSqueezerBlockEntity(BlockPos pos, BlockState state) {

        super(ModBlockEntities.INDUSTRIAL_SQUEEZER.get(), pos, state, Config.industrialSqueezerMaxTransfer, Config.industrialSqueezerMaxEnergy, Config.industrialSqueezerTickMultiplier, Config.industrialSqueezerPowerMultiplier);
        this.inventory = new IndustrialSqueezerInventory(this);

        this.setInternalInventory(inventory);
    }


    @NotNull
    public Component m_5446_() {
        return Component.m_237113_("Industrial Squeezer");
    }

    @Override
    public boolean workCycle() {
        if (currentRecipe == null) {
            return false;
        }

        // If the inputs can't be removed, the cycle fails and no fluid or remnant is produced.
        if (!inventory.removeResources(currentRecipe.getInputs())) {
            return false;
        }

        FluidStack resultFluid = currentRecipe.getFluidOutput();
        // The fill is executed without checking its result, because hasWork has already simulated
        // it and required that the whole amount fits.
        productTank.fillInternal(resultFluid, IFluidHandler.FluidAction.EXECUTE);

        if (!currentRecipe.getRemnants().m_41619_()) {
            // A draw below the recipe's remnant chance adds the remnant, so a chance of 0.25 gives
            // a remnant only when the draw is under 0.25.
            float random = f_58857_.f_46441_.m_188501_();
            if (random < currentRecipe.getRemnantsChance()) {
                ItemStack remnant = currentRecipe.getRemnants().m_41777_();
                inventory.addRemnant(remnant, true);
            }
        }

        return true;
    }


    @Override
    protected void checkRecipe() {
        ISqueezerRecipe recipe = null;
        // With empty resource slots no lookup runs, so recipe stays null and the current recipe is
        // cleared below.
        if (!InventoryUtil.isEmpty(inventory, IndustrialSqueezerInventory.SLOT_RESOURCE_1, IndustrialSqueezerInventory.SLOT_RESOURCE_COUNT)) {
            NonNullList<ItemStack> stacks = InventoryUtil.getStacks(inventory, IndustrialSqueezerInventory.SLOT_RESOURCE_1, IndustrialSqueezerInventory.SLOT_RESOURCE_COUNT);
            boolean containsSets = false;
            if (currentRecipe != null) {
                Container resources = new InventoryMapper(this, IndustrialSqueezerInventory.SLOT_RESOURCE_1, IndustrialSqueezerInventory.SLOT_RESOURCE_COUNT);
                // The boolean result tells whether the resource slots still hold a full set of the
                // current recipe's inputs, which lets the recipe be kept without a new lookup.
                containsSets = InventoryUtil.consumeIngredients(resources, currentRecipe.getInputs(), null, false, false, false);
            }
            if (currentRecipe != null && containsSets) {
                recipe = currentRecipe;
            } else if (this.m_58904_() != null) {
                recipe = RecipeUtils.getSqueezerRecipe(this.m_58904_().m_7465_(), stacks);
            }
            // If that finds nothing, each stack is tried alone as a container recipe, and the
            // first match wins.
            if (recipe == null) {
                for (ItemStack resource : stacks) {
                    if (recipe == null) {
                        recipe = RecipeUtils.getSqueezerContainerRecipe(this.m_58904_().m_7465_(), resource);
                    }
                }
            }
        }
        // Ticks and energy are recomputed only when the recipe changes, so a recipe with
        // processing time 10 sets 10 ticks and 1600 energy; a switch to null leaves the old values
        // in place.
        if (currentRecipe != recipe) {
            currentRecipe = recipe;
            if (currentRecipe != null) {
                int recipeTime = currentRecipe.getProcessingTime();
                setTicksPerWorkCycle(TICKS_PER_RECIPE_TIME * recipeTime);
                setEnergyPerWorkCycle(ENERGY_PER_RECIPE_TIME * recipeTime);
            }
        }

        getErrorLogic().setCondition(currentRecipe == null, ForestryError.NO_RECIPE);
    }

    @Override
    public boolean hasWork() {

        // Addons and the recipe are refreshed on every call, before any of the checks below.
        checkAddon();
        checkRecipe();
        boolean hasResources = !InventoryUtil.isEmpty(inventory, IndustrialSqueezerInventory.SLOT_RESOURCE_1, IndustrialSqueezerInventory.SLOT_RESOURCE_COUNT);
        boolean hasRecipe = true;
        boolean canFill = true;
        boolean canAdd = true;
        // When the resource slots are empty, hasRecipe, canFill and canAdd stay true, so
        // NO_RESOURCE is the only error raised.
        if (hasResources) {
            hasRecipe = currentRecipe != null;
            if (hasRecipe) {
                FluidStack fluidStack = currentRecipe.getFluidOutput();
                // The simulated fill must accept the whole output; with a 10000 tank holding 9500,
                // a 1000 output fills 500 and counts as no space.
                canFill = productTank.fillInternal(fluidStack, IFluidHandler.FluidAction.SIMULATE) == fluidStack.getAmount();
                if (!currentRecipe.getRemnants().m_41619_()) {
                    // A false argument makes this a check for room only, and it runs even though
                    // the remnant is only added by chance.
                    canAdd = inventory.addRemnant(currentRecipe.getRemnants(), false);
                }
            }

        }
        IErrorLogic errorLogic = getErrorLogic();
        errorLogic.setCondition(!hasResources, ForestryError.NO_RESOURCE);
        errorLogic.setCondition(!hasRecipe, ForestryError.NO_RECIPE);
        errorLogic.setCondition(!canFill, ForestryError.NO_SPACE_TANK);
        errorLogic.setCondition(!canAdd, ForestryError.NO_SPACE_INVENTORY);

        return hasResources && hasRecipe && canFill && canAdd;
    }

    @SuppressWarnings("DuplicatedCode")
    @Override
    public AbstractContainerMenu m_7208_(int windowId, Inventory playerInventory, Player player) {
        // The menu gets player.m_150109_() and not the playerInventory parameter.
        return new IndustrialSqueezerMenu(windowId, player.m_150109_(), this);
    }
}
