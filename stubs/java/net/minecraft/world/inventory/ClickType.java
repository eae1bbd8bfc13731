// Stand-in for Minecraft's ClickType (host; not served).
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE, SWAP
}
