// Stand-in for Minecraft's Fluid (host; not served).
package net.minecraft.world.level.material;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Fluid {
    /** The bucket that holds this fluid, or air when there is none. */
    public Item m_6859_() {
        return BucketItem.f_40687_.getOrDefault(this, Items.f_41852_);
    }
}
