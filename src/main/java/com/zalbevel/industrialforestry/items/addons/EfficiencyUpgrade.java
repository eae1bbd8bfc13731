/*
 * Machine addon that changes only power use: each tier reads a power multiplier from Config, the
 * tooltip shows it as a reduction, and load and unload pass a compounded power factor to the
 * machine with the tick factor held at 1.0.
 */
package com.zalbevel.industrialforestry.items.addons;

import com.zalbevel.industrialforestry.Config;
import com.zalbevel.industrialforestry.entities.IndustrialBlockEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class EfficiencyUpgrade extends AddonItem {
	public EfficiencyUpgrade(int tier) {
		super(tier);
		this.TYPE = 2;
	}

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag tooltipFlag) {
		tooltip.add(Component.m_237113_(""));

		// Shown negated: a power multiplier of -0.2 reads as "20.00%".
		tooltip.add(Component.m_237113_("§7Reduce energy consumption of §e" + String.format("%.2f", -(switch (getTier()) {
			case TIER_1 -> Config.efficiencyUpgradeTier1PowerMultiplier;
			case TIER_2 -> Config.efficiencyUpgradeTier2PowerMultiplier;
			case TIER_3 -> Config.efficiencyUpgradeTier3PowerMultiplier;
			default -> 1.0; // Fallback case
		}) * 100) + "%"));

        super.m_7373_(stack, level, tooltip, tooltipFlag);
    }

	@Override
	public void onLoad(IndustrialBlockEntity machine) {
		// The single-item load delegates with qty 1, so both load forms share one calculation.
		onLoad(machine, 1);
	}
	@Override
	public void onLoad(IndustrialBlockEntity machine, int qty) {
		// With a multiplier of -0.2 and qty 2 the factor is 0.8^2 = 0.64; an unrecognised tier
		// adds 0.0 and gives 1.0.
		double powerFactor = Math.pow(1 + (switch (getTier()) {
			case TIER_1 -> Config.efficiencyUpgradeTier1PowerMultiplier;
			case TIER_2 -> Config.efficiencyUpgradeTier2PowerMultiplier;
			case TIER_3 -> Config.efficiencyUpgradeTier3PowerMultiplier;
			default -> 0.0; // Fallback case
		}), qty);
		// The tick factor is fixed at 1.0; only the power factor varies with tier and qty.
		machine.applySpeedUpgrade(1.0, powerFactor);
	}
	@Override
	public void onUnload(IndustrialBlockEntity machine, int qty) {
		// The -qty exponent inverts the load factor, so the same case gives 0.8^-2 = 1.5625.
		double powerFactor = Math.pow(1 + (switch (getTier()) {
			case TIER_1 -> Config.efficiencyUpgradeTier1PowerMultiplier;
			case TIER_2 -> Config.efficiencyUpgradeTier2PowerMultiplier;
			case TIER_3 -> Config.efficiencyUpgradeTier3PowerMultiplier;
			default -> 0.0; // Fallback case
		}), -qty);
		machine.applySpeedUpgrade(1.0, powerFactor);
	}
    
}
