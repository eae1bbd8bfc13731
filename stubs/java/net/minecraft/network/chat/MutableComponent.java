// Stand-in for Minecraft's MutableComponent (host; not served): literal or translatable text with siblings and a style.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private final List<ChatFormatting> style = new ArrayList<>();

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String sibling) {
        return m_7220_(Component.m_237113_(sibling));
    }

    public MutableComponent m_130940_(ChatFormatting formatting) {
        style.add(formatting);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(translatable ? translate(text) : text);
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    /** Looks the key up in assets/<namespace>/lang/en_us.json, the namespace being the key's second part. */
    private static String translate(String key) {
        String[] parts = key.split("\\.");
        String namespace = parts.length > 1 ? parts[1] : "minecraft";
        // Only the key's own namespace is searched, so a key whose text sits in another
        // namespace's file comes back as the key itself; Minecraft merges all loaded language
        // files into one table.
        return LANGUAGES.computeIfAbsent(namespace, MutableComponent::loadLanguage).getOrDefault(key, key);
    }

    private static Map<String, String> loadLanguage(String namespace) {
        Map<String, String> entries = new HashMap<>();
        try {
            for (URL url : Collections.list(MutableComponent.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    entries.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return entries;
    }

    @Override
    public String toString() {
        // Plain text, where Minecraft prints the contents, siblings and style.
        return getString();
    }
}
