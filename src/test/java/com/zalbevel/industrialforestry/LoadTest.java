package com.zalbevel.industrialforestry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.ExampleHost;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadTest {
    @Test
    void loadingRegistersEverythingAndFillsTheCreativeTab(@TempDir Path gameDir) throws Exception {
        List<ItemStack> tab = ExampleHost.load(gameDir);

        assertEquals(12, tab.size());
        assertEquals("industrialforestry:industrial_centrifuge", ForgeRegistries.ITEMS.getKey(tab.get(0).m_41720_()).toString());
        assertEquals("industrialforestry:chance_upgrade_3", ForgeRegistries.ITEMS.getKey(tab.get(11).m_41720_()).toString());
        assertEquals(2, ForgeRegistries.BLOCKS.getKeys().stream().filter(id -> id.m_135827_().equals("industrialforestry")).count());
        assertEquals(2, ForgeRegistries.MENU_TYPES.getKeys().size());
        assertEquals(1000000, Config.industrialCentrifugeMaxEnergy);
    }
}
