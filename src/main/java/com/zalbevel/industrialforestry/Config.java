/*
 * Declares a Forge configuration spec for the Industrial Scoop, the Industrial Centrifuge and
 * Squeezer, and three tiers each of speed, efficiency and chance upgrades, then mirrors its values
 * into plain public static fields. The static initializer runs once when the class loads. It
 * defines every entry with a default and an allowed range inside nested sections, and it finishes
 * by building SPEC. onLoad is driven by the mod event bus and copies each entry into its matching
 * public field, so other code can read those fields instead of querying the spec. Until the first
 * config event arrives, the mirrored fields hold Java's default of zero.
 */
package com.zalbevel.industrialforestry;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "industrialforestry", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Static initialization runs in textual order, so this builder exists before the static block
     * at the end of the class uses it; moving this declaration below that block would leave it
     * null there.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Spec handles, assigned exactly once in the static block; each get() reads the currently
     * loaded value of its entry, and onLoad is the only method here that calls it.
     */
    private static final ForgeConfigSpec.DoubleValue SCOOP_SPEED_MULTIPLIER;
    private static final ForgeConfigSpec.IntValue SCOOP_MAX_ENERGY;
    private static final ForgeConfigSpec.IntValue SCOOP_ENERGY_PER_USE;

    private static final ForgeConfigSpec.DoubleValue INDUSTRIAL_CENTRIFUGE_TICK_MULTIPLIER;
    private static final ForgeConfigSpec.DoubleValue INDUSTRIAL_CENTRIFUGE_POWER_MULTIPLIER;
    private static final ForgeConfigSpec.IntValue INDUSTRIAL_CENTRIFUGE_MAX_ENERGY;
    private static final ForgeConfigSpec.IntValue INDUSTRIAL_CENTRIFUGE_MAX_TRANSFER;

    private static final ForgeConfigSpec.DoubleValue INDUSTRIAL_SQUEEZER_TICK_MULTIPLIER;
    private static final ForgeConfigSpec.DoubleValue INDUSTRIAL_SQUEEZER_POWER_MULTIPLIER;
    private static final ForgeConfigSpec.IntValue INDUSTRIAL_SQUEEZER_MAX_ENERGY;
    private static final ForgeConfigSpec.IntValue INDUSTRIAL_SQUEEZER_MAX_TRANSFER;

    private static final ForgeConfigSpec.DoubleValue SPEED_UPGRADE_TIER_1_TICK_MULTIPLIER;
    private static final ForgeConfigSpec.DoubleValue SPEED_UPGRADE_TIER_1_POWER_MULTIPLIER;

    private static final ForgeConfigSpec.DoubleValue SPEED_UPGRADE_TIER_2_TICK_MULTIPLIER;
    private static final ForgeConfigSpec.DoubleValue SPEED_UPGRADE_TIER_2_POWER_MULTIPLIER;

    private static final ForgeConfigSpec.DoubleValue SPEED_UPGRADE_TIER_3_TICK_MULTIPLIER;
    private static final ForgeConfigSpec.DoubleValue SPEED_UPGRADE_TIER_3_POWER_MULTIPLIER;

    private static final ForgeConfigSpec.DoubleValue EFFICIENCY_UPGRADE_TIER_1_POWER_MULTIPLIER;

    private static final ForgeConfigSpec.DoubleValue EFFICIENCY_UPGRADE_TIER_2_POWER_MULTIPLIER;

    private static final ForgeConfigSpec.DoubleValue EFFICIENCY_UPGRADE_TIER_3_POWER_MULTIPLIER;

    private static final ForgeConfigSpec.DoubleValue CHANCE_UPGRADE_TIER_1_CHANCE_INCREMENT;
    private static final ForgeConfigSpec.DoubleValue CHANCE_UPGRADE_TIER_1_POWER_MULTIPLIER;
    private static final ForgeConfigSpec.DoubleValue CHANCE_UPGRADE_TIER_1_TICK_MULTIPLIER;

    private static final ForgeConfigSpec.DoubleValue CHANCE_UPGRADE_TIER_2_CHANCE_INCREMENT;
    private static final ForgeConfigSpec.DoubleValue CHANCE_UPGRADE_TIER_2_POWER_MULTIPLIER;
    private static final ForgeConfigSpec.DoubleValue CHANCE_UPGRADE_TIER_2_TICK_MULTIPLIER;

    private static final ForgeConfigSpec.DoubleValue CHANCE_UPGRADE_TIER_3_CHANCE_INCREMENT;
    private static final ForgeConfigSpec.DoubleValue CHANCE_UPGRADE_TIER_3_POWER_MULTIPLIER;
    private static final ForgeConfigSpec.DoubleValue CHANCE_UPGRADE_TIER_3_TICK_MULTIPLIER;

    /**
     * The finished spec, produced by BUILDER.build() only after every entry is defined and every
     * section popped; entries defined after that call would not be part of it.
     */
    static final ForgeConfigSpec SPEC;

    /**
     * Plain mirrors of the spec values, written only by onLoad; they read as 0 or 0.0 until the
     * first config event is handled.
     */
    public static double industrialCentrifugeTickMultiplier;
    public static double industrialCentrifugePowerMultiplier;
    public static int industrialCentrifugeMaxEnergy;
    public static int industrialCentrifugeMaxTransfer;

    public static double industrialSqueezerTickMultiplier;
    public static double industrialSqueezerPowerMultiplier;
    public static int industrialSqueezerMaxEnergy;
    public static int industrialSqueezerMaxTransfer;

    public static double scoopSpeedMultiplier;
    public static int scoopMaxEnergy;
    public static int scoopEnergyPerUse;

    public static double speedUpgradeTier1TickMultiplier;
    public static double speedUpgradeTier1PowerMultiplier;

    public static double speedUpgradeTier2TickMultiplier;
    public static double speedUpgradeTier2PowerMultiplier;

    public static double speedUpgradeTier3TickMultiplier;
    public static double speedUpgradeTier3PowerMultiplier;

    public static double efficiencyUpgradeTier1PowerMultiplier;
    public static double efficiencyUpgradeTier2PowerMultiplier;
    public static double efficiencyUpgradeTier3PowerMultiplier;

    public static double chanceUpgradeTier1ChanceIncrement;
    public static double chanceUpgradeTier1PowerMultiplier;
    public static double chanceUpgradeTier1TickMultiplier;

    public static double chanceUpgradeTier2ChanceIncrement;
    public static double chanceUpgradeTier2PowerMultiplier;
    public static double chanceUpgradeTier2TickMultiplier;

    public static double chanceUpgradeTier3ChanceIncrement;
    public static double chanceUpgradeTier3PowerMultiplier;
    public static double chanceUpgradeTier3TickMultiplier;

    public static Set<Item> items;


    /**
     * Returns true only when obj is a String and that string, parsed as a resource location, is a
     * key in the item registry; any non-String gives false, while a string with characters invalid
     * in a resource location makes the ResourceLocation constructor throw instead of returning
     * false.
     */
    private static boolean validateItemName(final Object obj)
    {
        return obj instanceof final String itemName && ForgeRegistries.ITEMS.containsKey(new ResourceLocation(itemName));
    }

    /**
     * Handles every ModConfigEvent posted to this mod's bus, which covers both the initial load
     * and later reloads, so the mirrors are refreshed whenever the file changes.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {

        // Each assignment reads the current value through its handle; IntValue results are
        // Integers unboxed into the int mirrors, and since each entry has a default, get() has a
        // value to return.
        industrialCentrifugeTickMultiplier = INDUSTRIAL_CENTRIFUGE_TICK_MULTIPLIER.get();
        industrialCentrifugePowerMultiplier = INDUSTRIAL_CENTRIFUGE_POWER_MULTIPLIER.get();
        industrialCentrifugeMaxEnergy = INDUSTRIAL_CENTRIFUGE_MAX_ENERGY.get();
        industrialCentrifugeMaxTransfer = INDUSTRIAL_CENTRIFUGE_MAX_TRANSFER.get();

        industrialSqueezerTickMultiplier = INDUSTRIAL_SQUEEZER_TICK_MULTIPLIER.get();
        industrialSqueezerPowerMultiplier = INDUSTRIAL_SQUEEZER_POWER_MULTIPLIER.get();
        industrialSqueezerMaxEnergy = INDUSTRIAL_SQUEEZER_MAX_ENERGY.get();
        industrialSqueezerMaxTransfer = INDUSTRIAL_SQUEEZER_MAX_TRANSFER.get();

        // The scoop entries sit in their own section but are copied the same way; the order of
        // these copies does not matter because no mirror depends on another.
        scoopSpeedMultiplier = SCOOP_SPEED_MULTIPLIER.get();
        scoopMaxEnergy = SCOOP_MAX_ENERGY.get();
        scoopEnergyPerUse = SCOOP_ENERGY_PER_USE.get();

        speedUpgradeTier1TickMultiplier = SPEED_UPGRADE_TIER_1_TICK_MULTIPLIER.get();
        speedUpgradeTier1PowerMultiplier = SPEED_UPGRADE_TIER_1_POWER_MULTIPLIER.get();

        speedUpgradeTier2TickMultiplier = SPEED_UPGRADE_TIER_2_TICK_MULTIPLIER.get();
        speedUpgradeTier2PowerMultiplier = SPEED_UPGRADE_TIER_2_POWER_MULTIPLIER.get();

        speedUpgradeTier3TickMultiplier = SPEED_UPGRADE_TIER_3_TICK_MULTIPLIER.get();
        speedUpgradeTier3PowerMultiplier = SPEED_UPGRADE_TIER_3_POWER_MULTIPLIER.get();

        efficiencyUpgradeTier1PowerMultiplier = EFFICIENCY_UPGRADE_TIER_1_POWER_MULTIPLIER.get();
        efficiencyUpgradeTier2PowerMultiplier = EFFICIENCY_UPGRADE_TIER_2_POWER_MULTIPLIER.get();
        efficiencyUpgradeTier3PowerMultiplier = EFFICIENCY_UPGRADE_TIER_3_POWER_MULTIPLIER.get();

        // Chance upgrades carry three values per tier, so all three mirrors of a tier must be kept
        // in step when adding or renaming entries.
        chanceUpgradeTier1ChanceIncrement = CHANCE_UPGRADE_TIER_1_CHANCE_INCREMENT.get();
        chanceUpgradeTier1PowerMultiplier = CHANCE_UPGRADE_TIER_1_POWER_MULTIPLIER.get();
        chanceUpgradeTier1TickMultiplier = CHANCE_UPGRADE_TIER_1_TICK_MULTIPLIER.get();

        chanceUpgradeTier2ChanceIncrement = CHANCE_UPGRADE_TIER_2_CHANCE_INCREMENT.get();
        chanceUpgradeTier2PowerMultiplier = CHANCE_UPGRADE_TIER_2_POWER_MULTIPLIER.get();
        chanceUpgradeTier2TickMultiplier = CHANCE_UPGRADE_TIER_2_TICK_MULTIPLIER.get();

        chanceUpgradeTier3ChanceIncrement = CHANCE_UPGRADE_TIER_3_CHANCE_INCREMENT.get();
        chanceUpgradeTier3PowerMultiplier = CHANCE_UPGRADE_TIER_3_POWER_MULTIPLIER.get();
        chanceUpgradeTier3TickMultiplier = CHANCE_UPGRADE_TIER_3_TICK_MULTIPLIER.get();

    }


    static {

        // Entries defined between a push and its matching pop are stored under that section's
        // path, so every push here needs a pop before build().
        BUILDER.push("Scoop settings");

        // A lower bound of 0.0 allows a zero multiplier but no negative one.
        SCOOP_SPEED_MULTIPLIER = BUILDER
                .comment("Multiplier of the speed at which the Industrial Scoop collects items.")
                .defineInRange("scoopSpeedMultiplier", 4.0d, 0.0d, Double.MAX_VALUE);
        // The lower bound of 1 means a zero capacity is outside the allowed range for this entry.
        SCOOP_MAX_ENERGY = BUILDER
                .comment("The maximum energy the Industrial Scoop can hold.")
                .defineInRange("scoopMaxEnergy", 10000, 1, Integer.MAX_VALUE);
        // The key stored in the file is "scoopEnergyUse", not the field name; renaming the key
        // would make existing files stop matching this entry.
        SCOOP_ENERGY_PER_USE = BUILDER
                .comment("The amount of energy used per tick by the Industrial Scoop.")
                .defineInRange("scoopEnergyUse", 10, 1, Integer.MAX_VALUE);

        BUILDER.pop();

        // This outer section holds two nested sections, one per machine, so its own pop comes only
        // after both inner pops.
        BUILDER.push("Machines settings");

        BUILDER.push("Industrial Centrifuge settings");

        // The key "tickMultiplier" is reused in the Squeezer section; that is allowed because each
        // key lives under its own section path. The default is -0.2, and the bounds
        // -Double.MAX_VALUE to Double.MAX_VALUE admit any finite value of either sign.
        INDUSTRIAL_CENTRIFUGE_TICK_MULTIPLIER = BUILDER
                .comment("Multiplier of the ticks needed to process an item in the Industrial Centrifuge.")
                .defineInRange("tickMultiplier", -0.2d, -Double.MAX_VALUE, Double.MAX_VALUE);

        INDUSTRIAL_CENTRIFUGE_POWER_MULTIPLIER = BUILDER
                .comment("Multiplier of the power needed to process an item in the Industrial Centrifuge.")
                .defineInRange("powerMultiplier", 0.5d, -Double.MAX_VALUE, Double.MAX_VALUE);
                
        // The machine capacity defaults to 1,000,000, ten times the per-tick transfer default of
        // 100,000 below, so at that rate a full buffer moves in 10 ticks.
        INDUSTRIAL_CENTRIFUGE_MAX_ENERGY = BUILDER
                .comment("The maximum energy the Industrial Centrifuge can hold.")
                .defineInRange("industrialCentrifugeMaxEnergy", 1000000, 1, Integer.MAX_VALUE);
        INDUSTRIAL_CENTRIFUGE_MAX_TRANSFER = BUILDER
                .comment("How much energy the machine can transfer per tick")
                .defineInRange("industrialCentrifugeMaxTransfer", 100000, 1, Integer.MAX_VALUE);


        // Closes the Centrifuge section; without it the Squeezer section would nest inside it and
        // its keys would move to a different path.
        BUILDER.pop();

        BUILDER.push("Industrial Squeezer settings");

        // Mirrors the Centrifuge entries with the same keys and defaults, but under this section's
        // path, so the two machines are configured independently.
        INDUSTRIAL_SQUEEZER_TICK_MULTIPLIER = BUILDER
                .comment("Multiplier of the ticks needed to process an item in the Industrial Squeezer.")
                .defineInRange("tickMultiplier", -0.2d, -Double.MAX_VALUE, Double.MAX_VALUE);

        INDUSTRIAL_SQUEEZER_POWER_MULTIPLIER = BUILDER
                .comment("Multiplier of the power needed to process an item in the Industrial Squeezer.")
                .defineInRange("powerMultiplier", 0.5d, -Double.MAX_VALUE, Double.MAX_VALUE);
                
        INDUSTRIAL_SQUEEZER_MAX_ENERGY = BUILDER
                .comment("The maximum energy the Industrial Squeezer can hold.")
                .defineInRange("industrialSqueezerMaxEnergy", 1000000, 1, Integer.MAX_VALUE);
        INDUSTRIAL_SQUEEZER_MAX_TRANSFER = BUILDER
                .comment("How much energy the machine can transfer per tick")
                .defineInRange("industrialSqueezerMaxTransfer", 100000, 1, Integer.MAX_VALUE);


        BUILDER.pop();

        // Second pop closes "Machines settings", returning to the top level before the upgrade
        // sections start.
        BUILDER.pop();
        
        // Upgrade entries use snake_case keys that already contain the tier, unlike the machine
        // keys, which rely on their section for uniqueness.
        BUILDER.push("Upgrades");

        BUILDER.push("Speed Upgrade");

        // Speed tier defaults pair a negative tick value with a positive power value of the same
        // size: tier 1 is -0.2 and +0.2, tier 2 is -0.4 and +0.4, and tier 3 is -0.6 and +0.6.
        SPEED_UPGRADE_TIER_1_TICK_MULTIPLIER = BUILDER
                .comment("Multiplier of the ticks needed to process an item using a single Speed Upgrade tier 1.")
                .defineInRange("speed_upgrade_tier1_tick_multiplier", -0.2d, -Double.MAX_VALUE, Double.MAX_VALUE);

        SPEED_UPGRADE_TIER_1_POWER_MULTIPLIER = BUILDER
                .comment("Multiplier of the power needed to process an item using a single Speed Upgrade tier 1.")
                .defineInRange("speed_upgrade_tier1_power_multiplier", 0.2d, -Double.MAX_VALUE, Double.MAX_VALUE);

        SPEED_UPGRADE_TIER_2_TICK_MULTIPLIER = BUILDER
                .comment("Multiplier of the ticks needed to process an item using a single Speed Upgrade tier 2.")
                .defineInRange("speed_upgrade_tier2_tick_multiplier", -0.4d, -Double.MAX_VALUE, Double.MAX_VALUE);

        SPEED_UPGRADE_TIER_2_POWER_MULTIPLIER = BUILDER
                .comment("Multiplier of the power needed to process an item using a single Speed Upgrade tier 2.")
                .defineInRange("speed_upgrade_tier2_power_multiplier", 0.4d, -Double.MAX_VALUE, Double.MAX_VALUE);

        SPEED_UPGRADE_TIER_3_TICK_MULTIPLIER = BUILDER
                .comment("Multiplier of the ticks needed to process an item using a single Speed Upgrade tier 3.")
                .defineInRange("speed_upgrade_tier3_tick_multiplier", -0.6d, -Double.MAX_VALUE, Double.MAX_VALUE);

        SPEED_UPGRADE_TIER_3_POWER_MULTIPLIER = BUILDER
                .comment("Multiplier of the power needed to process an item using a single Speed Upgrade tier 3.")
                .defineInRange("speed_upgrade_tier3_power_multiplier", 0.6d, -Double.MAX_VALUE, Double.MAX_VALUE);

        BUILDER.pop();

        BUILDER.push("Efficiency Upgrade");

        // Efficiency tiers define only a power value, with defaults -0.2, -0.4 and -0.6 for tiers
        // 1 to 3; the entry's comment speaks of a reduction while the stored number is negative,
        // so the sign is part of the stored value.
        EFFICIENCY_UPGRADE_TIER_1_POWER_MULTIPLIER = BUILDER
                .comment("The rate at which the power needed per tick is reduced using a single Efficiency Upgrade tier 1.")
                .defineInRange("efficiency_upgrade_tier1_power_multiplier", -0.2d, -Double.MAX_VALUE, Double.MAX_VALUE);

        EFFICIENCY_UPGRADE_TIER_2_POWER_MULTIPLIER = BUILDER
                .comment("The rate at which the power needed per tick is reduced using a single Efficiency Upgrade tier 2.")
                .defineInRange("efficiency_upgrade_tier2_power_multiplier", -0.4d, -Double.MAX_VALUE, Double.MAX_VALUE);

        EFFICIENCY_UPGRADE_TIER_3_POWER_MULTIPLIER = BUILDER
                .comment("The rate at which the power needed per tick is reduced using a single Efficiency Upgrade tier 3.")
                .defineInRange("efficiency_upgrade_tier3_power_multiplier", -0.6d, -Double.MAX_VALUE, Double.MAX_VALUE);

        BUILDER.pop();

        BUILDER.push("Chance Upgrade");

        // Chance tiers raise the chance and power by the same step per tier (0.2, 0.4, 0.6 by
        // default) and leave ticks unchanged with a 0.0 tick default; nothing in the range stops a
        // chance increment above 1.0 or below zero.
        CHANCE_UPGRADE_TIER_1_CHANCE_INCREMENT = BUILDER
                .comment("The additional success chance added by a single Chance Upgrade tier 1.")
                .defineInRange("chance_upgrade_tier1_chance_increment", 0.2d, -Double.MAX_VALUE, Double.MAX_VALUE);

        CHANCE_UPGRADE_TIER_1_POWER_MULTIPLIER = BUILDER
                .comment("Multiplier of the power needed to process an item using a single Chance Upgrade tier 1.")
                .defineInRange("chance_upgrade_tier1_power_multiplier", 0.2d, -Double.MAX_VALUE, Double.MAX_VALUE);

        CHANCE_UPGRADE_TIER_1_TICK_MULTIPLIER = BUILDER
                .comment("Multiplier of the ticks needed to process an item using a single Chance Upgrade tier 1.")
                .defineInRange("chance_upgrade_tier1_tick_multiplier", 0.0d, -Double.MAX_VALUE, Double.MAX_VALUE);

        CHANCE_UPGRADE_TIER_2_CHANCE_INCREMENT = BUILDER
                .comment("The additional success chance added by a single Chance Upgrade tier 2.")
                .defineInRange("chance_upgrade_tier2_chance_increment", 0.4d, -Double.MAX_VALUE, Double.MAX_VALUE);

        CHANCE_UPGRADE_TIER_2_POWER_MULTIPLIER = BUILDER
                .comment("Multiplier of the power needed to process an item using a single Chance Upgrade tier 2.")
                .defineInRange("chance_upgrade_tier2_power_multiplier", 0.4d, -Double.MAX_VALUE, Double.MAX_VALUE);

        CHANCE_UPGRADE_TIER_2_TICK_MULTIPLIER = BUILDER
                .comment("Multiplier of the ticks needed to process an item using a single Chance Upgrade tier 2.")
                .defineInRange("chance_upgrade_tier2_tick_multiplier", 0.0d, -Double.MAX_VALUE, Double.MAX_VALUE);

        CHANCE_UPGRADE_TIER_3_CHANCE_INCREMENT = BUILDER
                .comment("The additional success chance added by a single Chance Upgrade tier 3.")
                .defineInRange("chance_upgrade_tier3_chance_increment", 0.6d, -Double.MAX_VALUE, Double.MAX_VALUE);

        CHANCE_UPGRADE_TIER_3_POWER_MULTIPLIER = BUILDER
                .comment("Multiplier of the power needed to process an item using a single Chance Upgrade tier 3.")
                .defineInRange("chance_upgrade_tier3_power_multiplier", 0.6d, -Double.MAX_VALUE, Double.MAX_VALUE);

        CHANCE_UPGRADE_TIER_3_TICK_MULTIPLIER = BUILDER
                .comment("Multiplier of the ticks needed to process an item using a single Chance Upgrade tier 3.")
                .defineInRange("chance_upgrade_tier3_tick_multiplier", 0.0d, -Double.MAX_VALUE, Double.MAX_VALUE);

        BUILDER.pop();

        // Closes the "Upgrades" section, leaving every push matched by a pop so build() sees a
        // balanced nesting.
        BUILDER.pop();

        // Building last captures every entry defined above; SPEC is package-private, so only code
        // in this package can reach it.
        SPEC = BUILDER.build();

    }
}
