/*
 * Checks loading through ExampleHost. One test counts what registration put into the registries
 * and the creative tab. The other writes a common config file and confirms that in-range values
 * reach Config and the centrifuge's capacity, while an out-of-range value keeps its default.
 */
package com.zalbevel.industrialforestry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadTest {
    @Test
    void loadingRegistersEverythingAndFillsTheCreativeTab(@TempDir Path gameDir) throws Exception {
        List<ItemStack> tab = ExampleHost.load(gameDir);

        // Twelve tab entries, from the centrifuge item to chance_upgrade_3.
        assertEquals(12, tab.size());
        assertEquals("industrialforestry:industrial_centrifuge", ForgeRegistries.ITEMS.getKey(tab.get(0).m_41720_()).toString());
        assertEquals("industrialforestry:chance_upgrade_3", ForgeRegistries.ITEMS.getKey(tab.get(11).m_41720_()).toString());
        // Two blocks in the mod's namespace, one per machine.
        assertEquals(2, ForgeRegistries.BLOCKS.getKeys().stream().filter(id -> id.m_135827_().equals("industrialforestry")).count());
        // Counted without a namespace filter, so this is every menu type registered in the host.
        assertEquals(2, ForgeRegistries.MENU_TYPES.getKeys().size());
        // The default, as gameDir holds no config file.
        assertEquals(1000000, Config.industrialCentrifugeMaxEnergy);
    }

    @Test
    void configFileValuesReachTheMachinesAndOutOfRangeOnesKeepTheirDefault(@TempDir Path gameDir, @TempDir Path defaults) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // The name must match the file the host resolves for the common config under
        // gameDir/config.
        Files.writeString(gameDir.resolve("config/industrialforestry-common.toml"), """
                ["Scoop settings"]
                scoopMaxEnergy = 0
                scoopEnergyUse = 25
                ["Machines settings"."Industrial Centrifuge settings"]
                industrialCentrifugeMaxEnergy = 5000
                """);
        try {
            // Every load re-reads the configs, so the file applies even if registration happened
            // in an earlier test.
            ExampleHost.load(gameDir);
            BlockEntity centrifuge = new ExampleHost.World().place("industrial_centrifuge", new BlockPos(0, 64, 0));
            // Offered 100000, the centrifuge keeps 5000, the capacity set in the file.
            centrifuge.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(energy -> energy.receiveEnergy(100000, false));

            assertEquals(5000, centrifuge.getCapability(ForgeCapabilities.ENERGY, null).resolve().orElseThrow().getEnergyStored());
            // scoopMaxEnergy = 0 is out of range, so the default 10000 remains.
            assertEquals(10000, Config.scoopMaxEnergy);
            // The file key scoopEnergyUse sets Config.scoopEnergyPerUse.
            assertEquals(25, Config.scoopEnergyPerUse);
        } finally {
            // Loading from an empty directory restores the defaults, since Config's static values
            // would otherwise carry 5000 and 25 into later tests.
            ExampleHost.load(defaults);
        }
    }
}
