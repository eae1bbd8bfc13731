/*
 * Runs Forestry centrifuge recipes on the base machine's energy-paid cycle. On each work step,
 * checkRecipe looks up the recipe for the first resource slot and resets the cycle length and cost
 * only when the recipe changes. A finished cycle rolls the recipe's products into the pending
 * queue and takes one resource item, showing a copy of it as the preview. Later cycles place the
 * queued stacks into the product slots one per cycle.
 */
package com.zalbevel.industrialforestry.entities;

import com.zalbevel.industrialforestry.Config;
import com.zalbevel.industrialforestry.inventories.IndustrialCentrifugeInventory;
import com.zalbevel.industrialforestry.menus.IndustrialCentrifugeMenu;
import com.zalbevel.industrialforestry.recipes.IndustrialCentrifugeRecipe;
import com.zalbevel.industrialforestry.registry.ModBlockEntities;

import forestry.api.recipes.ICentrifugeRecipe;
import forestry.core.utils.RecipeUtils;

import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IndustrialCentrifugeBlockEntity extends IndustrialBlockEntity {
    /**
     * A recipe with processing time 20 gives 20 ticks and 3200 RF before the config and difficulty
     * scaling.
     */
    private static final int TICKS_PER_RECIPE_TIME = 1;
    private static final int ENERGY_PER_WORK_CYCLE = 3200;
    private static final int ENERGY_PER_RECIPE_TIME = 160;


    private final ItemStackHandler itemHandler = new ItemStackHandler(11) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };
    /**
     * The wrapped recipe now in effect; null when the resource slot matches no recipe.
     */
    @Nullable private IndustrialCentrifugeRecipe currentRecipe;

    public IndustrialCentrifugeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.INDUSTRIAL_CENTRIFUGE.get(), pos, state, Config.industrialCentrifugeMaxTransfer, Config.industrialCentrifugeMaxEnergy, Config.industrialCentrifugeTickMultiplier, Config.industrialCentrifugePowerMultiplier);

        // The inventory is set after the base constructor, and the base methods cast it to
        // IndustrialInventory.
        setInternalInventory(new IndustrialCentrifugeInventory(this));
    }

    @Override
    @NotNull
    public Component m_5446_() {
        return Component.m_237113_("Industrial Centrifuge");
    }

    @Override
    public boolean workCycle() {
        // A successful placement counts as a finished cycle and resets progress. A recipe with
        // three products therefore needs one cycle to roll them and one more for each stack it
        // places.
        if (tryAddPending()) {
            return true;
        }

        // Check for more products to add
        if (!pendingProducts.isEmpty()) {
            // Keep looking for products to add
            craftPreviewInventory.m_6836_(0, ItemStack.f_41583_);
            // Returning false leaves the counter full, so placement is retried on the next step
            // without paying energy again.
            return false;
        }

        if (currentRecipe == null) {
            return false;
        }
        if (f_58857_ == null) {
            return false;
        }

        // Products are rolled with the level's random source, and the chance multiplier raised by
        // addons scales the odds.
        Collection<ItemStack> products = currentRecipe.getProducts(f_58857_.f_46441_, chanceMultiplier);

        pendingProducts.addAll(products);

        // The preview is a single-item copy of the resource, taken before one item is removed from
        // the slot.
        ItemStack previewStack = getInternalInventory().m_8020_(IndustrialCentrifugeInventory.SLOT_RESOURCE_1).m_41777_();
        previewStack.m_41764_(1);
        craftPreviewInventory.m_6836_(0, previewStack);
        getInternalInventory().m_7407_(IndustrialCentrifugeInventory.SLOT_RESOURCE_1, 1);

        return true;
    }
    @Override
    protected void checkRecipe() {
        ItemStack resource = m_8020_(IndustrialCentrifugeInventory.SLOT_RESOURCE_1);

        IndustrialCentrifugeRecipe matchingRecipe = null;

        Level level = m_58904_();
        if (level != null) {
            // A new lookup runs on every check, but the stored recipe changes only when the
            // outcome differs from it.
            ICentrifugeRecipe centrifugeRecipe = RecipeUtils.getCentrifugeRecipe(level.m_7465_(), resource);
            if (centrifugeRecipe != null) {
                matchingRecipe = new IndustrialCentrifugeRecipe(centrifugeRecipe);
            }
        }

        // True when a recipe appears, disappears, or is replaced by one with a different id.
        // Repeated matches of the same id keep the current progress.
        if ((matchingRecipe == null && currentRecipe != null) || (matchingRecipe != null && currentRecipe == null)
                || (matchingRecipe != null && !currentRecipe.m_6423_().equals(matchingRecipe.m_6423_()))) {
            currentRecipe = matchingRecipe;
            // When the recipe becomes null, the previous cycle length and cost stay in place.
            if (currentRecipe != null) {
                int recipeTime = currentRecipe.getProcessingTime();
                setTicksPerWorkCycle(recipeTime * TICKS_PER_RECIPE_TIME);
                setEnergyPerWorkCycle(recipeTime * ENERGY_PER_RECIPE_TIME);
            }
        }
    }
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        return new IndustrialCentrifugeMenu(id, player.m_150109_(), this);
    }
}
