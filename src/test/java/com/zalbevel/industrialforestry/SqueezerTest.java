/*
 * Runs the industrial squeezer in a host world: squeezing fruit into the product tank, the
 * chance-based mulch drop, draining juice buckets and filling empty ones, slot acceptance, the
 * error states that stop work, and saving and syncing the tank. Each test starts with a new world
 * and a squeezer at 0,64,0 holding 100000 RF given through the energy capability. Tests then fill
 * slots and advance ticks. In these tests slots 0 to 8 take resources, slot 12 receives mulch,
 * slot 13 takes empty buckets and slot 14 receives filled ones.
 */
package com.zalbevel.industrialforestry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalbevel.industrialforestry.entities.IndustrialSqueezerBlockEntity;
import com.zalbevel.industrialforestry.menus.IndustrialSqueezerMenu;

import forestry.api.core.ForestryError;
import host.ExampleHost;
import host.ExampleHost.World;

import java.nio.file.Path;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SqueezerTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    private World world;
    private IndustrialSqueezerBlockEntity squeezer;

    @BeforeEach
    void placePoweredSqueezer(@TempDir Path gameDir) throws Exception {
        ExampleHost.load(gameDir);
        world = new World();
        squeezer = world.place("industrial_squeezer", POS);
        squeezer.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(energy -> energy.receiveEnergy(100000, false));
    }

    /**
     * Amount in mB of whatever fluid the product tank info reports.
     */
    private static int tank(IndustrialSqueezerBlockEntity tile) {
        return tile.getProductTankInfo().getFluidStack().getAmount();
    }

    @Test
    void squeezesFruitIntoTheTankDropsMulchByChanceAndFillsABucket() {
        // Opening the squeezer with a use must give the client the squeezer's own menu type.
        world.use(POS);
        assertInstanceOf(IndustrialSqueezerMenu.class, world.clientPlayer.f_36096_);
        // An apple and a cherry make one recipe. After 40 ticks one of each has been used and 600
        // mB has been made.
        squeezer.m_6836_(0, new ItemStack(World.APPLE, 2));
        squeezer.m_6836_(1, new ItemStack(World.CHERRY, 2));
        squeezer.m_6836_(13, new ItemStack(Items.f_42446_));

        // Recipe time 10 with the default tick multiplier -0.2: 8 steps, one every 5 ticks.
        world.tick(40);
        assertEquals(600, tank(squeezer));
        assertEquals(1, squeezer.m_8020_(0).m_41613_());
        assertEquals(1, squeezer.m_8020_(1).m_41613_());
        // The seed-42 level random gives 0.73 for the first cycle and 0.05 for the second.
        assertTrue(squeezer.m_8020_(12).m_41619_());

        // The second cycle raises the tank to 1200 mB, and filling the bucket from slot 13 takes
        // 1000 of it, leaving 200, with the filled bucket moved to slot 14. Mulch appears in slot
        // 12 after the 0.05 roll.
        world.tick(40);
        assertEquals(200, tank(squeezer));
        assertTrue(squeezer.m_8020_(0).m_41619_());
        assertTrue(squeezer.m_8020_(1).m_41619_());
        assertEquals(World.MULCH, squeezer.m_8020_(12).m_41720_());
        assertTrue(squeezer.m_8020_(13).m_41619_());
        assertEquals(World.JUICE_BUCKET, squeezer.m_8020_(14).m_41720_());

        // With both fruit slots empty, the next check reports NO_RESOURCE and nothing else.
        world.tick(5);
        assertEquals(Set.of(ForestryError.NO_RESOURCE), squeezer.getErrorLogic().getErrorStates());
    }

    @Test
    void resourceSlotsTakeSqueezableItemsAndFilledBucketsAreSqueezed() {
        // Slot 8 is a resource slot as well. Slot 0 takes juice buckets but neither mulch nor
        // empty buckets, only slot 13 takes an empty bucket, and slot 12 refuses mulch inserted
        // from outside.
        assertTrue(squeezer.m_7013_(8, new ItemStack(World.CHERRY)));
        assertTrue(squeezer.m_7013_(0, new ItemStack(World.JUICE_BUCKET)));
        assertFalse(squeezer.m_7013_(0, new ItemStack(World.MULCH)));
        assertFalse(squeezer.m_7013_(0, new ItemStack(Items.f_42446_)));
        assertTrue(squeezer.m_7013_(13, new ItemStack(Items.f_42446_)));
        assertFalse(squeezer.m_7013_(13, new ItemStack(World.JUICE_BUCKET)));
        assertFalse(squeezer.m_7013_(12, new ItemStack(World.MULCH)));

        squeezer.m_6836_(8, new ItemStack(World.JUICE_BUCKET));
        squeezer.m_6836_(13, new ItemStack(Items.f_42446_));
        squeezer.m_6836_(14, new ItemStack(World.JUICE_BUCKET));
        // Container recipe time 5: 4 steps. The occupied output slot keeps the bucket empty.
        world.tick(20);
        assertEquals(1000, tank(squeezer));
        assertTrue(squeezer.m_8020_(8).m_41619_());
        assertEquals(Items.f_42446_, squeezer.m_8020_(13).m_41720_());

        // After slot 14 is cleared, the bucket fills only on the fifth tick and takes all 1000 mB
        // at once.
        squeezer.m_6836_(14, ItemStack.f_41583_);
        world.tick(4);
        assertEquals(1000, tank(squeezer));
        world.tick(1);
        assertEquals(0, tank(squeezer));
        assertTrue(squeezer.m_8020_(13).m_41619_());
        assertEquals(World.JUICE_BUCKET, squeezer.m_8020_(14).m_41720_());
    }

    @Test
    void missingRecipeFullRemnantSlotAndFullTankStopTheWorkAndTheTankIsSavedAndSynced() {
        // Nine juice buckets at 1000 mB each, with 20 ticks apiece, take 180 ticks to reach 9000
        // mB.
        for (int slot = 0; slot < 9; slot++) {
            squeezer.m_6836_(slot, new ItemStack(World.JUICE_BUCKET));
        }
        world.tick(180);
        assertEquals(9000, tank(squeezer));

        // An apple without a cherry matches no recipe, so NO_RECIPE is the only error.
        squeezer.m_6836_(7, new ItemStack(World.APPLE, 2));
        world.tick(5);
        assertEquals(Set.of(ForestryError.NO_RECIPE), squeezer.getErrorLogic().getErrorStates());

        // The cherry completes the recipe, but a full stack of 64 mulch in slot 12 gives
        // NO_SPACE_INVENTORY.
        squeezer.m_6836_(8, new ItemStack(World.CHERRY, 2));
        squeezer.m_6836_(12, new ItemStack(World.MULCH, 64));
        world.tick(5);
        assertEquals(Set.of(ForestryError.NO_SPACE_INVENTORY), squeezer.getErrorLogic().getErrorStates());

        // With slot 12 cleared, one cycle raises the tank to 9600 mB. Another 600 would make
        // 10200, above the 10000 capacity, so work stops with NO_SPACE_TANK and one apple and one
        // cherry left.
        squeezer.m_6836_(12, ItemStack.f_41583_);
        world.tick(80);
        assertEquals(9600, tank(squeezer));
        assertEquals(1, squeezer.m_8020_(7).m_41613_());
        assertEquals(Set.of(ForestryError.NO_SPACE_TANK), squeezer.getErrorLogic().getErrorStates());

        // The tank must keep 9600 mB of juice both through saved NBT loaded into a second squeezer
        // and through the data buffer read by the client tile at POS.
        CompoundTag saved = squeezer.m_187482_();
        IndustrialSqueezerBlockEntity loaded = world.place("industrial_squeezer", new BlockPos(4, 64, 0));
        loaded.m_142466_(saved);
        assertEquals(9600, tank(loaded));
        assertEquals(World.JUICE, loaded.getProductTankInfo().getFluidStack().getFluid());

        FriendlyByteBuf data = new FriendlyByteBuf();
        squeezer.writeData(data);
        IndustrialSqueezerBlockEntity clientTile = (IndustrialSqueezerBlockEntity) world.client.m_7702_(POS);
        clientTile.readData(data);
        assertEquals(9600, tank(clientTile));
    }
}
