/*
 * Checks the centrifuge through ExampleHost. Before each test the host loads from an empty
 * temporary directory, so configs are at their defaults, and a fresh World places a centrifuge at
 * POS. The tests drive it only by filling slots, adding energy and ticking the world. They then
 * read products through outputs, the stored energy and the error logic. The timings assume 300
 * energy per 5-tick step, and 16 steps, 80 ticks and 4800 energy per cycle.
 */
package com.zalbevel.industrialforestry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalbevel.industrialforestry.entities.IndustrialCentrifugeBlockEntity;
import com.zalbevel.industrialforestry.menus.IndustrialCentrifugeMenu;

import forestry.api.core.ForestryError;

import host.ExampleHost;
import host.ExampleHost.World;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CentrifugeTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    private World world;
    private IndustrialCentrifugeBlockEntity tile;
    private IEnergyStorage energy;

    @BeforeEach
    void place(@TempDir Path gameDir) throws Exception {
        // Runs before every test; after the first call in a JVM only configs reload, which resets
        // anything another test left in Config.
        ExampleHost.load(gameDir);
        world = new World();
        tile = world.place("industrial_centrifuge", POS);
        // From the server tile World.place returns; orElseThrow fails setup if the capability is
        // absent.
        energy = tile.getCapability(ForgeCapabilities.ENERGY, null).resolve().orElseThrow();
    }

    private List<String> outputs(IndustrialCentrifugeBlockEntity centrifuge) {
        // Product slots 5 to 13 with empty ones dropped, as strings such as 3 forestry:beeswax.
        return IntStream.range(5, 14).mapToObj(centrifuge::m_8020_).filter(stack -> !stack.m_41619_()).map(ItemStack::toString).toList();
    }

    @Test
    void usedAndPoweredCentrifugeOpensItsMenusAndTurnsCombsIntoProducts() {
        world.use(POS);
        // The server menu holds this tile, while the client menu holds the client level's own
        // entity at POS, which World.place put there.
        assertSame(tile, ((IndustrialCentrifugeMenu) world.player.f_36096_).getTile());
        assertSame(world.client.m_7702_(POS), ((IndustrialCentrifugeMenu) world.clientPlayer.f_36096_).getTile());

        energy.receiveEnergy(100000, false);
        tile.m_6836_(0, new ItemStack(World.COMB, 3));
        world.tick(800);

        // Three combs give 3 beeswax and 2 honey drops.
        assertEquals(List.of("3 forestry:beeswax", "2 forestry:honey_drop"), outputs(tile));
        assertTrue(tile.m_8020_(0).m_41619_());
        // 800 ticks span ten cycles, but only eight are charged at 4800 each, leaving 100000 -
        // 38400 = 61600.
        assertEquals(100000 - 8 * 4800, energy.getEnergyStored());
        // With no comb left the tile reports NO_RESOURCE.
        assertTrue(tile.getErrorLogic().contains(ForestryError.NO_RESOURCE));
    }

    @Test
    void energyFillsToTransferAndCapacityAndEachCycleDrawsPerStepAndPlacesOneProduct() {
        // One call takes at most 100000 even when offered Integer.MAX_VALUE.
        assertEquals(100000, energy.receiveEnergy(Integer.MAX_VALUE, false));
        // Nine more calls reach the default capacity of 1000000, after which even 1 unit is
        // refused.
        for (int i = 0; i < 9; i++) {
            energy.receiveEnergy(Integer.MAX_VALUE, false);
        }
        assertEquals(0, energy.receiveEnergy(1, false));
        tile.m_6836_(0, new ItemStack(World.COMB, 3));

        // One 5-tick step draws 300.
        world.tick(5);
        assertEquals(1000000 - 300, energy.getEnergyStored());
        // After 80 ticks, 16 steps or one cycle, 4800 is drawn and one comb leaves slot 0, yet no
        // product has appeared.
        world.tick(75);
        assertEquals(2, tile.m_8020_(0).m_41613_());
        assertEquals(List.of(), outputs(tile));
        assertEquals(1000000 - 4800, energy.getEnergyStored());
        // Each further cycle places one product: beeswax first, then the honey drop.
        world.tick(80);
        assertEquals(List.of("1 forestry:beeswax"), outputs(tile));
        world.tick(80);
        assertEquals(List.of("1 forestry:beeswax", "1 forestry:honey_drop"), outputs(tile));
        // Slot 0 still holds 2, so both products came from the single comb taken in the first
        // cycle.
        assertEquals(2, tile.m_8020_(0).m_41613_());
        // Three cycles of 4800 are charged by tick 240.
        assertEquals(1000000 - 3 * 4800, energy.getEnergyStored());
    }

    @Test
    void hoppersInsertOnlyResourcesWithARecipeAndTakeOnlyProducts() {
        assertTrue(tile.m_7155_(0, new ItemStack(World.COMB), Direction.UP));
        assertFalse(tile.m_7155_(0, new ItemStack(World.APPLE), Direction.UP));
        assertFalse(tile.m_7155_(5, new ItemStack(World.COMB), Direction.UP));
        for (int slot = 0; slot < 14; slot++) {
            assertEquals(slot >= 5, tile.m_7157_(slot, new ItemStack(World.WAX), Direction.DOWN), "slot " + slot);
        }
    }

    @Test
    void productsWaitForRoomAndKeepTheirOrderThroughSaveAndLoad() {
        energy.receiveEnergy(100000, false);
        tile.m_6836_(0, new ItemStack(World.COMB));
        // Every product slot gets 64 mulch, leaving no room.
        for (int slot = 5; slot < 14; slot++) {
            tile.m_6836_(slot, new ItemStack(World.MULCH, 64));
        }
        // By tick 160 a product has nowhere to go and NO_SPACE_INVENTORY is set.
        world.tick(160);
        assertTrue(tile.getErrorLogic().contains(ForestryError.NO_SPACE_INVENTORY));
        world.tick(80);
        // The blocked cycle drew nothing: only 2 * 4800 is charged after 240 ticks.
        assertEquals(100000 - 2 * 4800, energy.getEnergyStored());

        // The saved tag goes into a second centrifuge at another position, which must show the
        // same energy and products.
        CompoundTag saved = tile.m_187482_();
        IndustrialCentrifugeBlockEntity loaded = world.place("industrial_centrifuge", new BlockPos(5, 64, 0));
        loaded.m_142466_(saved);
        assertEquals(100000 - 2 * 4800, loaded.getEnergyManager().getEnergyStored());
        assertEquals(outputs(tile), outputs(loaded));
        // Freeing two product slots lets the waiting products out.
        loaded.m_6836_(5, ItemStack.f_41583_);
        loaded.m_6836_(6, ItemStack.f_41583_);
        world.tick(160);

        // They leave in the order beeswax, then honey drop.
        assertEquals(List.of("1 forestry:beeswax", "1 forestry:honey_drop"), outputs(loaded).subList(0, 2));
        assertFalse(loaded.getErrorLogic().contains(ForestryError.NO_SPACE_INVENTORY));
    }

    @Test
    void noPowerShowsAfterFiveFailedStepsAndRedstoneStopsTheWork() {
        // With no energy, 20 ticks or four failed steps do not yet set NO_POWER; the fifth step at
        // tick 25 does.
        tile.m_6836_(0, new ItemStack(World.COMB, 3));
        world.tick(20);
        assertFalse(tile.getErrorLogic().contains(ForestryError.NO_POWER));
        world.tick(5);
        assertTrue(tile.getErrorLogic().contains(ForestryError.NO_POWER));

        energy.receiveEnergy(1000, false);
        // Signal 15 at POS stops work: after a step the tile shows DISABLED_BY_REDSTONE and the
        // 1000 stays untouched.
        world.server.setSignal(POS, 15);
        world.tick(5);
        assertTrue(tile.getErrorLogic().contains(ForestryError.DISABLED_BY_REDSTONE));
        assertEquals(1000, energy.getEnergyStored());

        world.server.setSignal(POS, 0);
        // With the signal back at 0 one step runs, every error clears and 1000 - 300 = 700
        // remains.
        world.tick(5);
        assertEquals(Set.of(), tile.getErrorLogic().getErrorStates());
        assertEquals(700, energy.getEnergyStored());
    }
}
