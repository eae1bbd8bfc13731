// Stand-in for Minecraft's ResourceKey (host; not served).
package net.minecraft.resources;

public class ResourceKey<T> {
    private final ResourceLocation location;

    public ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + location + "]";
    }
}
