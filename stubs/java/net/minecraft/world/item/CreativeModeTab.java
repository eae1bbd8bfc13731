// Stand-in for Minecraft's CreativeModeTab (host; not served); only its key is used.
package net.minecraft.world.item;

public class CreativeModeTab {
}
