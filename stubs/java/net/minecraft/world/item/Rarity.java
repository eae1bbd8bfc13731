// Stand-in for Minecraft's Rarity (host; not served).
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE
}
