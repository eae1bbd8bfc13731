/*
 * Tests the industrial scoop item in a host world: its energy capability and charge limits, the
 * tooltip and bar values, mining and hitting with their energy cost, and capturing a bee as a
 * drone. Each test loads a new host and looks the scoop up in the item registry. It then builds an
 * uncharged stack and reaches that stack's storage through the Forge energy capability. The nest
 * and dirt states are plain blocks registered under vanilla names, so the scoop's behaviour
 * depends only on which block it is given.
 */
package com.zalbevel.industrialforestry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalbevel.industrialforestry.items.IndustrialScoop;

import host.ExampleHost;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Bee;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScoopTest {
    private static final BlockState NEST = block("bee_nest");
    private static final BlockState DIRT = block("dirt");
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    private ExampleHost.World world;
    private IndustrialScoop scoop;
    private ItemStack stack;
    /**
     * This is the capability view of the stack's charge. The static getEnergy and setEnergy read
     * and write the same stored value, as the charge test shows.
     */
    private IEnergyStorage energy;

    @BeforeEach
    void load(@TempDir Path gameDir) throws Exception {
        ExampleHost.load(gameDir);
        world = new ExampleHost.World();
        scoop = (IndustrialScoop) ForgeRegistries.ITEMS.getValue(new ResourceLocation("industrialforestry", "industrial_scoop"));
        stack = new ItemStack(scoop);
        energy = stack.getCapability(ForgeCapabilities.ENERGY, null).resolve().orElseThrow();
    }

    @Test
    void chargedScoopMinesHitsAndCapturesABee() {
        // At a quarter of the 10000 RF capacity the tooltip shows both numbers, and the two stack
        // queries return 3 and the colour 0xFF7F00.
        energy.receiveEnergy(2500, false);
        List<Component> tooltip = new ArrayList<>();
        scoop.m_7373_(stack, world.client, tooltip, TooltipFlag.f_256752_);
        assertEquals("[Energy: 2500 / 10000 RF]", tooltip.toString());
        assertEquals(3, scoop.m_142158_(stack));
        assertEquals(0xFF7F00, scoop.m_142159_(stack));

        // On the nest the scoop reports 4.0. One break and one hit cost 10 each, so the charge
        // falls from 2500 to 2480.
        world.server.m_7731_(POS, NEST, 3);
        assertEquals(4.0F, scoop.m_8102_(stack, NEST));
        assertTrue(scoop.m_6813_(stack, world.server, NEST, POS, world.player));
        assertTrue(scoop.m_7579_(stack, new LivingEntity(world.server), world.player));
        assertEquals(2480, energy.getEnergyStored());

        // The bee is the only entity in the server level. After capture exactly one entity is
        // left, a dropped vanilla-species drone, and exactly one sound has played.
        Bee bee = new Bee(world.server);
        world.server.m_7967_(bee);
        assertEquals(InteractionResult.CONSUME, scoop.m_6880_(stack, world.player, bee, InteractionHand.MAIN_HAND));
        ItemStack drone = ((ItemEntity) world.server.entities.get(0)).m_32055_();
        assertEquals(1, world.server.entities.size());
        assertEquals("1 forestry:bee_drone", drone.toString());
        assertEquals("forestry:vanilla", drone.m_41783_().m_128461_("Species"));
        assertEquals(List.of(SoundEvents.f_11741_), world.server.sounds);
    }

    @Test
    void chargeStaysWithinCapacityAndSimulationChangesNothing() {
        // A simulated receive reports 2500 but stores nothing. A real receive of 20000 on top of
        // 2500 is capped by the 10000 capacity, so only 7500 is accepted. Simulated extraction
        // leaves the charge unchanged, and asking for 100 from 40 returns just 40 and empties the
        // stack.
        assertEquals(2500, energy.receiveEnergy(2500, true));
        assertEquals(0, IndustrialScoop.getEnergy(stack));
        energy.receiveEnergy(2500, false);
        assertEquals(7500, energy.receiveEnergy(20000, false));
        assertEquals(10000, IndustrialScoop.getEnergy(stack));
        assertEquals(3000, energy.extractEnergy(3000, true));
        assertEquals(10000, energy.getEnergyStored());
        IndustrialScoop.setEnergy(stack, 40);
        assertEquals(40, energy.extractEnergy(100, false));
        assertEquals(0, IndustrialScoop.getEnergy(stack));
    }

    @Test
    void miningAndHittingCostAUseOnServerForHardBlocks() {
        // At 9, one below the cost of a use, the nest gives 0.0, the break and both hits fail, two
        // not-enough-energy messages reach the player and nothing is spent.
        IndustrialScoop.setEnergy(stack, 9);
        assertEquals(0.0F, scoop.m_8102_(stack, NEST));
        assertFalse(scoop.m_6813_(stack, world.server, DIRT, POS, world.player));
        assertFalse(scoop.m_7579_(stack, new LivingEntity(world.server), world.player));
        assertFalse(scoop.m_7579_(stack, world.player, new LivingEntity(world.server)));
        assertEquals("[Not enough energy!, Not enough energy!]", world.player.messages.toString());
        assertEquals(9, IndustrialScoop.getEnergy(stack));

        // With exactly 10, dirt gives 1.0. A block built from default properties breaks at no
        // cost, a client-side break costs nothing, and only the server-side dirt break spends the
        // full 10.
        IndustrialScoop.setEnergy(stack, 10);
        assertEquals(1.0F, scoop.m_8102_(stack, DIRT));
        assertTrue(scoop.m_6813_(stack, world.server, new Block(BlockBehaviour.Properties.m_284310_()).m_49966_(), POS, world.player));
        assertTrue(scoop.m_6813_(stack, world.client, DIRT, POS, world.clientPlayer));
        assertEquals(10, IndustrialScoop.getEnergy(stack));
        assertTrue(scoop.m_6813_(stack, world.server, DIRT, POS, world.player));
        assertEquals(0, IndustrialScoop.getEnergy(stack));
    }

    @Test
    void onlyABeeOnTheServerIsCaptured() {
        // A plain entity on the server still gives CONSUME but is left in place. A bee in the
        // client level gives PASS and stays, and no sound plays on either path.
        LivingEntity cow = new LivingEntity(world.server);
        world.server.m_7967_(cow);
        Bee bee = new Bee(world.client);
        world.client.m_7967_(bee);
        assertEquals(InteractionResult.CONSUME, scoop.m_6880_(stack, world.player, cow, InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.PASS, scoop.m_6880_(stack, world.clientPlayer, bee, InteractionHand.MAIN_HAND));
        assertEquals(List.of(cow), world.server.entities);
        assertEquals(List.of(bee), world.client.entities);
        assertTrue(world.server.sounds.isEmpty());
    }

    /**
     * Registers a new block built with the value 0.5 under a minecraft name and returns its
     * default state. The static fields call this once, when the class is loaded.
     */
    private static BlockState block(String name) {
        Block block = new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F));
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block.m_49966_();
    }
}
