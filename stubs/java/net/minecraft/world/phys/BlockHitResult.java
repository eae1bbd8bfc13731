// Stand-in for Minecraft's BlockHitResult (host; not served); the mod only passes it on.
package net.minecraft.world.phys;

public class BlockHitResult {
}
