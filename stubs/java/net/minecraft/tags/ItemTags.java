// Stand-in for Minecraft's ItemTags with Forge's create (host; not served).
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    /** Every item tag bound at load or made since, in order; an item's tags are looked up among these. */
    public static final List<TagKey<Item>> KNOWN = new ArrayList<>();

    /** A key made twice for one id is the same key. */
    public static TagKey<Item> create(ResourceLocation location) {
        for (TagKey<Item> known : KNOWN) {
            if (known.f_203868_().equals(location)) {
                return known;
            }
        }
        TagKey<Item> key = new TagKey<>("items", location);
        KNOWN.add(key);
        return key;
    }
}
