// Stand-in for Minecraft's ChatFormatting (host; not served).
package net.minecraft;

public enum ChatFormatting {
    YELLOW
}
