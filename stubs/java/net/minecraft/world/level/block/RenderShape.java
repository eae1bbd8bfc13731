// Stand-in for Minecraft's RenderShape (host; not served).
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, MODEL
}
