// Stand-in for Minecraft's ContainerData (host; not served); the mod only holds one.
package net.minecraft.world.inventory;

public interface ContainerData {
}
