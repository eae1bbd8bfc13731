/*
 * Machine addon that scales tick speed and power use, reading a tick multiplier and a power
 * multiplier from Config per tier. The tooltip prints both per-item percentages, then the base
 * class's compatible-machines line. onLoad compounds both factors over qty and passes them to
 * applySpeedUpgrade, and onUnload passes their reciprocals.
 */
package com.zalbevel.industrialforestry.items.addons;

import com.zalbevel.industrialforestry.Config;
import com.zalbevel.industrialforestry.IndustrialForestry;
import com.zalbevel.industrialforestry.entities.IndustrialBlockEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SpeedUpgrade extends AddonItem {
	public SpeedUpgrade(int tier) {
		super(tier);
		this.TYPE = 3;
	}

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag tooltipFlag) {
		tooltip.add(Component.m_237113_(""));
		// Negated like ChanceUpgrade's speed line: a tick multiplier of -0.3 prints as 30.00%.
		tooltip.add(Component.m_237113_("§7Increment speed of §e" + String.format("%.2f",
		-(switch (getTier()) {
			case TIER_1 -> Config.speedUpgradeTier1TickMultiplier;
			case TIER_2 -> Config.speedUpgradeTier2TickMultiplier;
			case TIER_3 -> Config.speedUpgradeTier3TickMultiplier;
			default -> 1.0; // Fallback case
		}) * 100) + "%"));

		// Power is not negated, so a multiplier of 0.5 prints as 50.00%.
		tooltip.add(Component.m_237113_("§7Increase energy consumption of §e" + String.format("%.2f", (switch (getTier()) {
			case TIER_1 -> Config.speedUpgradeTier1PowerMultiplier;
			case TIER_2 -> Config.speedUpgradeTier2PowerMultiplier;
			case TIER_3 -> Config.speedUpgradeTier3PowerMultiplier;
			default -> 1.0; // Fallback case
		}) * 100) + "%"));

        super.m_7373_(stack, level, tooltip, tooltipFlag);
    }

	@Override
	public void onLoad(IndustrialBlockEntity machine) {
		// The single-item load routes through the qty form with qty 1.
		onLoad(machine, 1);
	}

	@Override
	public void onLoad(IndustrialBlockEntity machine, int qty) {
		// Logs every load at info level, including loads that arrive through the single-item path.
		IndustrialForestry.LOGGER.info("Loading speed upgrade with qty: " + qty);
		// A tick multiplier of -0.3 with qty 2 gives 0.7^2 = 0.49; unknown tiers add 0.0 and give
		// 1.0.
		double tickFactor = Math.pow(1 + (switch (getTier()) {
			case TIER_1 -> Config.speedUpgradeTier1TickMultiplier;
			case TIER_2 -> Config.speedUpgradeTier2TickMultiplier;
			case TIER_3 -> Config.speedUpgradeTier3TickMultiplier;
			default -> 0.0; // Fallback case
		}), qty);
		// Power compounds the same way: 1.5^2 = 2.25 for a multiplier of 0.5 and qty 2.
		double powerFactor = Math.pow(1 + (switch (getTier()) {
			case TIER_1 -> Config.speedUpgradeTier1PowerMultiplier;
			case TIER_2 -> Config.speedUpgradeTier2PowerMultiplier;
			case TIER_3 -> Config.speedUpgradeTier3PowerMultiplier;
			default -> 0.0; // Fallback case
		}), qty);
		machine.applySpeedUpgrade(tickFactor, powerFactor);
	}

	@Override
	public void onUnload(IndustrialBlockEntity machine, int qty) {
		// Using -qty yields the reciprocals of the load factors, here 0.7^-2 ≈ 2.04 and 1.5^-2 ≈
		// 0.44.
		double tickFactor = Math.pow(1 + (switch (getTier()) {
			case TIER_1 -> Config.speedUpgradeTier1TickMultiplier;
			case TIER_2 -> Config.speedUpgradeTier2TickMultiplier;
			case TIER_3 -> Config.speedUpgradeTier3TickMultiplier;
			default -> 0.0; // Fallback case
		}), -qty);
		double powerFactor = Math.pow(1 + (switch (getTier()) {
			case TIER_1 -> Config.speedUpgradeTier1PowerMultiplier;
			case TIER_2 -> Config.speedUpgradeTier2PowerMultiplier;
			case TIER_3 -> Config.speedUpgradeTier3PowerMultiplier;
			default -> 0.0; // Fallback case
		}), -qty);
		machine.applySpeedUpgrade(tickFactor, powerFactor);
	}
}
