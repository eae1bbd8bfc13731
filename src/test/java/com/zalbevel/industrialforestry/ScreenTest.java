/*
 * Draws the machines' client screens into a recording graphics object and searches the recorded
 * text for progress arrows, tank text and fill strips, and the stats and error ledgers. It also
 * checks the catalysts and click areas that the JEI plugin registers. A screen is opened the way a
 * player opens one: a use at the tile's position opens the menu, the screen registry builds a
 * screen from the client player's open menu, and the screen is then initialised. Each draw records
 * into a new graphics object, so only the latest frame is searched.
 */
package com.zalbevel.industrialforestry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalbevel.industrialforestry.entities.IndustrialCentrifugeBlockEntity;
import com.zalbevel.industrialforestry.entities.IndustrialSqueezerBlockEntity;

import forestry.core.gui.GuiForestryTitled;
import forestry.core.tiles.TileForestry;
import host.ExampleHost;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IGuiHandlerRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreenTest {
    @Test
    void screensShowTheServersProgressTankErrorsAndMachineStats(@TempDir Path gameDir) throws Exception {
        ExampleHost.load(gameDir);
        ExampleHost.World world = new ExampleHost.World();
        // The 1536 RF given here is three times the 512 RF/t that the stats ledger later shows.
        // The level-3 efficiency and speed upgrades sit in slots 1 and 2.
        IndustrialCentrifugeBlockEntity centrifuge = world.place("industrial_centrifuge", new BlockPos(0, 64, 0));
        centrifuge.getEnergyManager().receiveEnergy(1536, false);
        centrifuge.m_6836_(0, new ItemStack(ExampleHost.World.COMB, 3));
        centrifuge.m_6836_(1, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("industrialforestry", "efficiency_upgrade_3"))));
        centrifuge.m_6836_(2, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("industrialforestry", "speed_upgrade_3"))));
        GuiForestryTitled<?> screen = open(world, centrifuge);

        // Before any tick, the arrow at 38,22 is drawn with zero width, and with the ledgers
        // closed neither stats nor errors appear.
        String drawn = draw(screen);
        assertTrue(drawn.contains("at 38,22 from 176,0 size 0x14"), drawn);
        assertFalse(drawn.contains("Machine Stats") || drawn.contains("Error"), drawn);

        // After every ledger is opened and 15 ticks pass, the stats show 512 RF/t, 156.25% and
        // 250.00%, and both arrows, at 38,22 and 38,54, are 19 pixels wide.
        screen.ledgerManager.ledgers.forEach(ledger -> ledger.toggleOpen());
        world.tick(15);
        drawn = draw(screen);
        for (String shown : List.of("Machine Stats", "512 RF/t", "156.25%", "250.00%", "at 38,22 from 176,0 size 19x14", "at 38,54 from 176,0 size 19x14")) {
            assertTrue(drawn.contains(shown), shown + " in " + drawn);
        }
        assertFalse(drawn.contains("Error"), drawn);

        // By tick 40 the error ledger reports NO_POWER while an arrow is still drawn 19 pixels
        // wide.
        world.tick(25);
        drawn = draw(screen);
        assertTrue(drawn.contains("Error: NO_POWER") && drawn.contains("size 19x14"), drawn);

        // Given an apple and a cherry, the squeezer holds 600 mB after 40 ticks. The tank text and
        // a three-pixel-high coloured fill strip are both checked.
        IndustrialSqueezerBlockEntity squeezer = world.place("industrial_squeezer", new BlockPos(2, 64, 0));
        squeezer.getEnergyManager().receiveEnergy(100000, false);
        squeezer.m_6836_(0, new ItemStack(ExampleHost.World.APPLE));
        squeezer.m_6836_(1, new ItemStack(ExampleHost.World.CHERRY));
        screen = open(world, squeezer);
        world.tick(40);
        drawn = draw(screen);
        assertTrue(drawn.contains("text \"fluid_type.forestry.juice: 600 / 10000 mB\"") && drawn.contains("fill ff3f76e4 from 126,74 to 142,77"), drawn);
    }

    @Test
    void jeiPluginRegistersBothMachinesAsCatalystsAndTheClickAreas(@TempDir Path gameDir) throws Exception {
        ExampleHost.load(gameDir);
        List<String> calls = new ArrayList<>();
        // Catalyst registrations go to the lambda and click areas go to the anonymous
        // registration, and both append to one list. The expected list therefore fixes content and
        // order: the two catalysts, then the centrifuge's two areas, then the squeezer's one area.
        ExampleHost.runJeiPlugins((catalyst, types) -> calls.add(catalyst + " " + Stream.of(types).map(RecipeType::getUid).toList()),
                new IGuiHandlerRegistration() {
                    @Override
                    public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> screen, int x, int y, int width, int height, RecipeType<?>... types) {
                        calls.add(screen.getSimpleName() + " " + x + "," + y + " " + width + "x" + height + " " + Stream.of(types).map(RecipeType::getUid).toList());
                    }
                });

        assertEquals(List.of("1 industrialforestry:industrial_centrifuge [forestry:centrifuge]", "1 industrialforestry:industrial_squeezer [forestry:squeezer]",
                "IndustrialCentrifugeScreen 38,22 38x14 [forestry:centrifuge]", "IndustrialCentrifugeScreen 38,54 38x14 [forestry:centrifuge]",
                "IndustrialSqueezerScreen 92,41 31x16 [forestry:squeezer]"), calls);
    }

    /**
     * The use makes the server open the menu and gives the client player its copy. The cast
     * succeeds only if the screen created for that menu is a GuiForestryTitled.
     */
    private static GuiForestryTitled<?> open(ExampleHost.World world, TileForestry tile) {
        world.use(tile.m_58899_());
        GuiForestryTitled<?> screen = (GuiForestryTitled<?>) MenuScreens.create(world.clientPlayer.f_36096_, world.clientPlayer.m_150109_(), tile.m_5446_());
        screen.m_7856_();
        return screen;
    }

    /**
     * Passes a new GuiGraphics to the screen with zeros for the other arguments, then joins what
     * it recorded, one entry per line.
     */
    private static String draw(GuiForestryTitled<?> screen) {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        return String.join("\n", graphics.drawn);
    }
}
