/*
 * Drives the industrial machines' container menus with simulated clicks in a host world and checks
 * where items end up. Before each test a new host is loaded from a temporary game directory and a
 * new world is built, so no state carries over between tests. Each test places a machine, fills
 * the player's first hotbar slots and opens the menu with a use at the machine's position. It then
 * clicks menu slots and compares the machine's slots, the cursor stack and the client-side copies.
 */
package com.zalbevel.industrialforestry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalbevel.industrialforestry.entities.IndustrialBlockEntity;
import com.zalbevel.industrialforestry.registry.ModItems;

import host.ExampleHost;
import host.ExampleHost.World;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuRulesTest {
    private World world;

    @BeforeEach
    void load(@TempDir Path gameDir) throws Exception {
        ExampleHost.load(gameDir);
        world = new World();
    }

    /**
     * Each given item becomes a stack of two in the hotbar slot matching its argument index, so
     * the tests' menu slot numbers line up with the argument order. The returned menu is the one
     * the player has open after the use.
     */
    private AbstractContainerMenu open(IndustrialBlockEntity tile, Item... hotbar) {
        Inventory inventory = world.player.m_150109_();
        for (int slot = 0; slot < hotbar.length; slot++) {
            inventory.m_6836_(slot, new ItemStack(hotbar[slot], 2));
        }
        world.use(tile.m_58899_());
        return world.player.f_36096_;
    }

    /**
     * Applies the same click type and button to each listed slot in turn, so a call with two slots
     * is a pick-up followed by a put-down.
     */
    private void click(AbstractContainerMenu menu, ClickType type, int button, int... slots) {
        for (int slot : slots) {
            menu.m_150399_(slot, button, type, world.player);
        }
    }

    @Test
    void playerPlacesOneAddonOfEachTypeAndTheClientSeesThePreview() {
        IndustrialBlockEntity centrifuge = world.place("industrial_centrifuge", new BlockPos(0, 64, 0));
        centrifuge.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(energy -> energy.receiveEnergy(100000, false));
        AbstractContainerMenu menu = open(centrifuge, ModItems.SPEED_UPGRADE_1.get(), ModItems.SPEED_UPGRADE_2.get(),
                ModItems.EFFICIENCY_UPGRADE_1.get(), World.COMB);

        // The two speed upgrades taken from slot 27 are refused by slot 38, so both stay on the
        // cursor and machine slot 1 stays empty.
        click(menu, ClickType.PICKUP, 0, 27, 38);
        assertEquals(2, menu.m_142621_().m_41613_());
        assertTrue(centrifuge.m_8020_(1).m_41619_());
        // After the stack is put back, a right-click takes half of it (one upgrade), and placing
        // that one on slot 38 puts it in machine slot 1.
        click(menu, ClickType.PICKUP, 0, 27);
        click(menu, ClickType.PICKUP, 1, 27);
        click(menu, ClickType.PICKUP, 0, 38);
        click(menu, ClickType.PICKUP, 1, 28);
        // Slot 39 refuses a speed upgrade of another tier while a speed upgrade is installed, so
        // it stays on the cursor.
        click(menu, ClickType.PICKUP, 0, 39);
        assertEquals("1 industrialforestry:speed_upgrade_1", centrifuge.m_8020_(1).toString());
        assertEquals("1 industrialforestry:speed_upgrade_2", menu.m_142621_().toString());
        // One efficiency upgrade from slot 29 is placed in slot 39. A speed upgrade offered to
        // that slot afterwards must leave the efficiency upgrade in machine slot 2.
        click(menu, ClickType.PICKUP, 0, 28);
        click(menu, ClickType.PICKUP, 1, 29);
        click(menu, ClickType.PICKUP, 0, 39);
        click(menu, ClickType.PICKUP, 1, 28);
        click(menu, ClickType.PICKUP, 0, 39);
        assertEquals("1 industrialforestry:efficiency_upgrade_1", centrifuge.m_8020_(2).toString());

        // A hotbar swap into slot 40 and shift-clicks from slots 28 and 30 must leave machine slot
        // 3 empty and put both combs in machine slot 0.
        click(menu, ClickType.SWAP, 1, 40);
        click(menu, ClickType.QUICK_MOVE, 0, 28, 30);
        assertTrue(centrifuge.m_8020_(3).m_41619_());
        assertEquals("2 forestry:honey_comb", centrifuge.m_8020_(0).toString());

        // After 100 ticks the client-side menu's slot 37 shows one comb as the craft preview.
        world.tick(100);
        assertEquals("1 forestry:honey_comb", world.clientPlayer.f_36096_.m_38853_(37).m_7993_().toString());
    }

    @Test
    void squeezerAddonSlotTakesOneOfAStackAndItsMenuSendsThePreview() {
        IndustrialBlockEntity squeezer = world.place("industrial_squeezer", new BlockPos(0, 64, 0));
        AbstractContainerMenu menu = open(squeezer, ModItems.SPEED_UPGRADE_1.get());

        // Slot 45 feeds machine slot 9, which takes only one upgrade from the stack of two and
        // leaves the other on the cursor.
        click(menu, ClickType.PICKUP, 0, 27, 45);
        assertEquals(1, squeezer.m_8020_(9).m_41613_());
        assertEquals(1, menu.m_142621_().m_41613_());
        // Shift-clicking the leftover upgrade must neither add it to slot 9 nor spill it into
        // slots 10 and 11.
        click(menu, ClickType.PICKUP, 0, 27);
        click(menu, ClickType.QUICK_MOVE, 0, 27);
        assertEquals(1, squeezer.m_8020_(9).m_41613_());
        assertTrue(squeezer.m_8020_(10).m_41619_() && squeezer.m_8020_(11).m_41619_());

        // Writing the server tile's preview directly and ticking once is enough for the client
        // tile at the same position to show it.
        squeezer.getCraftPreviewInventory().m_6836_(0, new ItemStack(World.MULCH));
        world.tick(1);
        assertEquals("1 forestry:mulch", ((IndustrialBlockEntity) world.client.m_7702_(squeezer.m_58899_())).getCraftPreviewInventory().m_8020_(0).toString());
    }
}
