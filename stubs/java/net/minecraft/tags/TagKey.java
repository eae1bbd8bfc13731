// Stand-in for Minecraft's TagKey (host; not served): its members are read from data/<ns>/tags/<folder>/<path>.json on the classpath.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class TagKey<T> {
    private final ResourceLocation location;
    private final String folder;
    private Set<ResourceLocation> members;

    TagKey(String folder, ResourceLocation location) {
        this.folder = folder;
        this.location = location;
    }

    public ResourceLocation f_203868_() {
        return location;
    }

    /** True when the tag's files list the id. */
    public boolean contains(ResourceLocation id) {
        if (members == null) {
            members = new HashSet<>();
            String file = "data/" + location.m_135827_() + "/tags/" + folder + "/" + location.m_135815_() + ".json";
            try {
                for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(file))) {
                    try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                            // Each value is read as a plain id, so a nested tag written with # is
                            // never expanded, an object entry throws, and every file's values are
                            // merged even when one sets replace; Minecraft resolves both entry
                            // forms and honours replace.
                            members.add(new ResourceLocation(value.getAsString()));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return id != null && members.contains(id);
    }

    @Override
    public String toString() {
        return "TagKey[" + folder + " / " + location + "]";
    }
}
