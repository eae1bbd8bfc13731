// Stand-in for Minecraft's NBT Tag (host; not served).
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();

    Tag m_6426_();
}
