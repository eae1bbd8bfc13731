// Stand-in for Minecraft's Direction (host; not served).
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
