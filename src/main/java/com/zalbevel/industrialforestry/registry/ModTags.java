/*
 * Holds one item tag key per machine, each made in the industrialforestry namespace through
 * registerTag. Creating a key does not add any items to the tag.
 */
package com.zalbevel.industrialforestry.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModTags {

    //Centrifuge
    public static final TagKey<Item> UPGRADE_CENTRIFUGE = registerTag("industrial_centrifuge");
    //Squeezer
    public static final TagKey<Item> UPGRADE_SQUEEZER = registerTag("industrial_squeezer");

    //Helper
    private static TagKey<Item> registerTag(String tagId) {
        return ItemTags.create(new ResourceLocation("industrialforestry", tagId));
    }
}
