/*
 * Checks how upgrade items change the machines: the speed, power and chance multipliers taken from
 * the upgrade slots, which items each machine's upgrade slots accept, persistence through saving,
 * and the upgrade tooltips. Each test places machines through the powered helper, which gives each
 * machine 100000 RF and puts the resource in slot 0. The tests then advance ticks before reading
 * any multiplier, because the values are only checked after ticks.
 */
package com.zalbevel.industrialforestry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalbevel.industrialforestry.entities.IndustrialBlockEntity;
import com.zalbevel.industrialforestry.entities.IndustrialCentrifugeBlockEntity;
import com.zalbevel.industrialforestry.registry.ModItems;

import host.ExampleHost;
import host.ExampleHost.World;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UpgradeTest {
    private World world;

    @BeforeEach
    void load(@TempDir Path gameDir) throws Exception {
        ExampleHost.load(gameDir);
        world = new World();
    }

    private <T extends IndustrialBlockEntity> T powered(String name, int x, ItemStack resource) {
        T tile = world.place(name, new BlockPos(x, 64, 0));
        tile.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(energy -> energy.receiveEnergy(100000, false));
        tile.m_6836_(0, resource);
        return tile;
    }

    /**
     * Builds the item's tooltip with a null level, then strips every section sign together with
     * the character after it, so lines compare as plain text.
     */
    private static List<String> tooltip(RegistryObject<Item> item) {
        List<Component> lines = new ArrayList<>();
        item.get().m_7373_(new ItemStack(item.get()), null, lines, TooltipFlag.f_256752_);
        return lines.stream().map(line -> line.getString().replaceAll("§.", "")).toList();
    }

    @Test
    void speedUpgradeShortensTheCycleUntilTakenOutAndSurvivesSaving() {
        // With SPEED_UPGRADE_2 installed, three combs are still present at tick 45 and one has
        // been used by tick 50.
        IndustrialCentrifugeBlockEntity centrifuge = powered("industrial_centrifuge", 0, new ItemStack(World.COMB, 3));
        centrifuge.m_6836_(1, new ItemStack(ModItems.SPEED_UPGRADE_2.get()));

        world.tick(45);
        assertEquals(3, centrifuge.m_8020_(0).m_41613_());
        // The copy is loaded from the centrifuge while the upgrade is in place, and after ticking
        // it reports the same 10 ticks and 6720 RF.
        IndustrialCentrifugeBlockEntity loaded = world.place("industrial_centrifuge", new BlockPos(1, 64, 0));
        loaded.m_142466_(centrifuge.m_187482_());
        world.tick(5);
        assertEquals(2, centrifuge.m_8020_(0).m_41613_());
        // Against the 16 ticks and 4800 RF without the upgrade, energy per cycle is 4800 × 1.4 =
        // 6720, and exactly one cycle's worth has been drawn from the 100000.
        assertEquals(10, centrifuge.getTicksPerWorkCycle());
        assertEquals(6720, centrifuge.getEnergyPerWorkCycle());
        assertEquals(100000 - 6720, centrifuge.getEnergyManager().getEnergyStored());
        assertEquals(10, loaded.getTicksPerWorkCycle());
        assertEquals(6720, loaded.getEnergyPerWorkCycle());

        // Taking the upgrade out brings back 16 ticks and 4800 RF after the next ticks.
        centrifuge.m_6836_(1, ItemStack.f_41583_);
        world.tick(5);
        assertEquals(16, centrifuge.getTicksPerWorkCycle());
        assertEquals(4800, centrifuge.getEnergyPerWorkCycle());
    }

    @Test
    void stackSizeIsTheExponentAndAChangedSlotUndoesWhatItHeld() {
        IndustrialCentrifugeBlockEntity centrifuge = powered("industrial_centrifuge", 0, new ItemStack(World.COMB, 3));
        // Two tier-1 efficiency upgrades in one stack apply the factor twice: 4800 × 0.8 × 0.8 =
        // 3072.
        ItemStack efficiency = new ItemStack(ModItems.EFFICIENCY_UPGRADE_1.get(), 2);
        assertTrue(centrifuge.m_7155_(1, efficiency, Direction.UP));
        centrifuge.m_6836_(1, efficiency);
        world.tick(5);
        assertEquals(3072, centrifuge.getEnergyPerWorkCycle());

        // Removing one of the two leaves a power multiplier of 0.8, so the value follows what the
        // slot now holds.
        centrifuge.m_7407_(1, 1);
        world.tick(5);
        assertEquals(0.8F, centrifuge.getPowerMultiplier(), 1e-6);

        // Replacing the efficiency upgrade with SPEED_UPGRADE_1 drops its 0.8 and gives 1.2 power
        // and 0.8 speed.
        centrifuge.m_6836_(1, new ItemStack(ModItems.SPEED_UPGRADE_1.get()));
        world.tick(5);
        assertEquals(1.2F, centrifuge.getPowerMultiplier(), 1e-6);
        assertEquals(0.8F, centrifuge.getSpeedMultiplier(), 1e-6);
    }

    @Test
    void chanceUpgradesRollMoreProducts() {
        // Two CHANCE_UPGRADE_3 give 2.2, and over 600 ticks the single comb's outputs in slots 5
        // to 13 must add up to at least 3.
        IndustrialCentrifugeBlockEntity centrifuge = powered("industrial_centrifuge", 0, new ItemStack(World.COMB));
        centrifuge.m_6836_(2, new ItemStack(ModItems.CHANCE_UPGRADE_3.get(), 2));
        world.tick(600);
        assertEquals(2.2F, centrifuge.getChanceMultiplier(), 1e-6);
        assertTrue(IntStream.range(5, 14).map(slot -> centrifuge.m_8020_(slot).m_41613_()).sum() >= 3);
    }

    @Test
    void itemTagsDecideWhichMachineTakesAnUpgrade() {
        IndustrialCentrifugeBlockEntity centrifuge = powered("industrial_centrifuge", 0, ItemStack.f_41583_);
        IndustrialBlockEntity squeezer = powered("industrial_squeezer", 2, new ItemStack(World.APPLE));
        squeezer.m_6836_(1, new ItemStack(World.CHERRY));
        ItemStack chance = new ItemStack(ModItems.CHANCE_UPGRADE_1.get());
        ItemStack speed = new ItemStack(ModItems.SPEED_UPGRADE_2.get());

        // Centrifuge slot 1 takes the chance upgrade but not a comb. Squeezer slot 9 refuses the
        // chance upgrade and takes the speed upgrade, after which the squeezer's cycle is 5 ticks.
        assertTrue(centrifuge.m_7155_(1, chance, Direction.UP));
        assertFalse(centrifuge.m_7155_(1, new ItemStack(World.COMB), Direction.UP));
        assertFalse(squeezer.m_7155_(9, chance, Direction.UP));
        assertTrue(squeezer.m_7155_(9, speed, Direction.UP));
        squeezer.m_6836_(9, speed);
        world.tick(5);
        assertEquals(5, squeezer.getTicksPerWorkCycle());
    }

    @Test
    void tooltipsShowTheConfigPercentagesAndTheCompatibleMachines() {
        // The tier-2 speed tooltip states 40% more speed and 40% more energy, and the tier-1
        // chance tooltip states 20%. The last line names the machines that accept the upgrade.
        List<String> speed = tooltip(ModItems.SPEED_UPGRADE_2);
        List<String> chance = tooltip(ModItems.CHANCE_UPGRADE_1);

        assertEquals("Increment speed of 40.00%", speed.get(1));
        assertEquals("Increase energy consumption of 40.00%", speed.get(2));
        String machines = speed.get(speed.size() - 1);
        assertTrue(machines.startsWith("Compatible machines: ") && machines.contains("Industrial Centrifuge") && machines.contains("Industrial Squeezer"));
        assertEquals("Increment chance of production of 20.00%", chance.get(1));
        assertEquals("Compatible machines: Industrial Centrifuge", chance.get(chance.size() - 1));
    }
}
