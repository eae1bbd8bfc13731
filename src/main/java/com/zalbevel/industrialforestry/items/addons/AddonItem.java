package com.zalbevel.industrialforestry.items.addons;

import com.zalbevel.industrialforestry.entities.IndustrialBlockEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Generic addon for the industrial machines.
 */
public class AddonItem extends Item {
	public static final int TIER_1 = 1;
	public static final int TIER_2 = 2;
	public static final int TIER_3 = 3;

	public int tier;
	/**
	 * Addon kind: ChanceUpgrade sets 1, EfficiencyUpgrade 2, SpeedUpgrade 3. The no-argument
	 * constructor leaves it at the int default 0.
	 */
	public int TYPE;

	public AddonItem(int tier) {
		super(new Item.Properties().m_41497_(getRarity(tier)));
		this.tier = tier;
		TYPE = 0; // Default type, can be overridden by subclasses
	}

	public AddonItem() {
		super(new Item.Properties().m_41497_(Rarity.COMMON));
		tier = TIER_1;
	}

	public int getTier() {
		return tier;
	}

	/**
	 * Any tier outside 1 to 3 falls back to COMMON.
	 */
	protected static Rarity getRarity(int tier) {
		return switch (tier) {
			case TIER_1 -> Rarity.COMMON;
			case TIER_2 -> Rarity.UNCOMMON;
			case TIER_3 -> Rarity.RARE;
			default -> Rarity.COMMON;
		};
	}

	/**
	 * These hooks do nothing here; subclasses override them to apply and undo their effect on a
	 * machine.
	 */
	public void onLoad(IndustrialBlockEntity machine){
		return;
	}

	public void onLoad(IndustrialBlockEntity machine, int qty){
		return;
	}
	public void onUnload(IndustrialBlockEntity machine, int qty){
		return;
	}
	/**
	 * A stack with no tags gives an empty Optional, so neither the spacer nor the machines line is
	 * added. The tag string "industrialforestry:centrifuge" becomes the key
	 * "block.industrialforestry.centrifuge".
	 */
	@Override
	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag tooltipFlag) {
		stack.m_204131_()
				.map(tagKey -> tagKey.f_203868_().toString()) // Get the string representation of the TagKey
				.map(key -> key.replace("industrialforestry:", "block.industrialforestry.")) // Modify the string
				.map(Component::m_237115_) // Convert the string to a translatable Component
				.reduce((accumulated, next) -> accumulated.m_130946_(", ").m_7220_(next)) // Concatenate the components with commas
				.ifPresent(tags -> {
					tooltip.add(Component.m_237113_("")); // Add an empty line for spacing
					tooltip.add(Component.m_237113_("Compatible machines: ")
							.m_7220_(tags.m_130940_(ChatFormatting.YELLOW))); // Add the tags line
				});
    }
}
