/*
 * Machine addon that adds a per-tier production chance increment and also scales tick speed and
 * power use, with every number read from Config by tier. The tooltip lists the three per-item
 * percentages, then the base class appends its compatible-machines line. onLoad turns a stack of
 * qty items into compounded factors for applySpeedUpgrade and a linear sum for applyChanceUpgrade.
 * onUnload uses the negated quantity, so its values mirror a matching load.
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

public class ChanceUpgrade extends AddonItem {
	public ChanceUpgrade(int tier) {
		super(tier);
		// TYPE marks the addon kind: 1 here, 2 in EfficiencyUpgrade, 3 in SpeedUpgrade, and 0 from
		// the base tier constructor.
		this.TYPE = 1;
	}

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag tooltipFlag) {
		tooltip.add(Component.m_237113_(""));
		// §7 and §e are Minecraft colour codes for grey and yellow; the figure is one item's
		// increment times 100, so 0.05 prints as 5.00%.
		tooltip.add(Component.m_237113_("§7Increment chance of production of §e" + String.format("%.2f",
		(switch (getTier()) {
			case TIER_1 -> Config.chanceUpgradeTier1ChanceIncrement;
			case TIER_2 -> Config.chanceUpgradeTier2ChanceIncrement;
			case TIER_3 -> Config.chanceUpgradeTier3ChanceIncrement;
			default -> 1.0; // Fallback case
		}) * 100) + "%"));

		// The tick multiplier is negated before scaling, so a value of -0.15 prints as 15.00%.
		tooltip.add(Component.m_237113_("§7Reduce speed of §e" + String.format("%.2f",
		-(switch (getTier()) {
			case TIER_1 -> Config.chanceUpgradeTier1TickMultiplier;
			case TIER_2 -> Config.chanceUpgradeTier2TickMultiplier;
			case TIER_3 -> Config.chanceUpgradeTier3TickMultiplier;
			default -> 1.0; // Fallback case
		}) * 100) + "%"));

		tooltip.add(Component.m_237113_("§7Increment energy consumption of §e" + String.format("%.2f",
		(switch (getTier()) {
			case TIER_1 -> Config.chanceUpgradeTier1PowerMultiplier;
			case TIER_2 -> Config.chanceUpgradeTier2PowerMultiplier;
			case TIER_3 -> Config.chanceUpgradeTier3PowerMultiplier;
			default -> 1.0; // Fallback case
		}) * 100) + "%"));

        super.m_7373_(stack, level, tooltip, tooltipFlag);
    }

	@Override
	public void onLoad(IndustrialBlockEntity machine, int qty) {
		// Each item multiplies the factor by 1 plus the tier multiplier, so a multiplier of 0.25
		// with qty 2 gives 1.25^2 = 1.5625; an unrecognised tier adds 0.0 and yields 1.0.
		double tickFactor = Math.pow(1 + (switch (getTier()) {
			case TIER_1 -> Config.chanceUpgradeTier1TickMultiplier;
			case TIER_2 -> Config.chanceUpgradeTier2TickMultiplier;
			case TIER_3 -> Config.chanceUpgradeTier3TickMultiplier;
			default -> 0.0; // Fallback case
		}), qty);
		double powerFactor =  Math.pow(1 + (switch (getTier()) {
			case TIER_1 -> Config.chanceUpgradeTier1PowerMultiplier;
			case TIER_2 -> Config.chanceUpgradeTier2PowerMultiplier;
			case TIER_3 -> Config.chanceUpgradeTier3PowerMultiplier;
			default -> 0.0; // Fallback case
		}), qty);
		machine.applySpeedUpgrade(tickFactor, powerFactor);

		// The chance bonus grows linearly rather than compounding: an increment of 0.05 with qty 3
		// passes 0.15.
		machine.applyChanceUpgrade((switch (getTier()) {
			case TIER_1 -> Config.chanceUpgradeTier1ChanceIncrement;
			case TIER_2 -> Config.chanceUpgradeTier2ChanceIncrement;
			case TIER_3 -> Config.chanceUpgradeTier3ChanceIncrement;
			default -> 1.0; // Fallback case
		}) * qty);
	}

	@Override
	public void onUnload(IndustrialBlockEntity machine, int qty) {
		// Raising to -qty gives the reciprocal of the load factor for the same tier and qty, e.g.
		// 1.25^-2 = 0.64.
		double tickFactor = Math.pow(1 + (switch (getTier()) {
			case TIER_1 -> Config.chanceUpgradeTier1TickMultiplier;
			case TIER_2 -> Config.chanceUpgradeTier2TickMultiplier;
			case TIER_3 -> Config.chanceUpgradeTier3TickMultiplier;
			default -> 0.0; // Fallback case
		}), -qty);
		double powerFactor =  Math.pow(1 + (switch (getTier()) {
			case TIER_1 -> Config.chanceUpgradeTier1PowerMultiplier;
			case TIER_2 -> Config.chanceUpgradeTier2PowerMultiplier;
			case TIER_3 -> Config.chanceUpgradeTier3PowerMultiplier;
			default -> 0.0; // Fallback case
		}), -qty);
		machine.applySpeedUpgrade(tickFactor, powerFactor);

		// The increment is negated before multiplying by qty, so where onLoad passed 0.15 this
		// passes -0.15.
		machine.applyChanceUpgrade(-(switch (getTier()) {
			case TIER_1 -> Config.chanceUpgradeTier1ChanceIncrement;
			case TIER_2 -> Config.chanceUpgradeTier2ChanceIncrement;
			case TIER_3 -> Config.chanceUpgradeTier3ChanceIncrement;
			default -> 1.0; // Fallback case
		}) * qty);
	}
    
}
