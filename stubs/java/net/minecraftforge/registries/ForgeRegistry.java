// Stand-in for Forge's ForgeRegistry (host; not served): ids to values and back, in registration order.
package net.minecraftforge.registries;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final String name;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    ForgeRegistry(String name) {
        this.name = name;
    }

    public void register(ResourceLocation key, V value) {
        if (values.containsKey(key)) {
            throw new IllegalStateException("Duplicate " + name + " registration: " + key);
        }
        values.put(key, value);
        keys.put(value, key);
    }

    public boolean containsKey(ResourceLocation key) {
        return values.containsKey(key);
    }

    /**
     * Missing keys give null here and in getKey, unlike Forge, which returns a defaulted
     * registry's default.
     */
    public V getValue(ResourceLocation key) {
        return values.get(key);
    }

    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    public Set<ResourceLocation> getKeys() {
        return values.keySet();
    }

    @Override
    public String toString() {
        return name;
    }
}
