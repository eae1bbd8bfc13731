// Stand-in for Minecraft's BucketItem with Forge's getFluid (host; not served).
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.material.Fluid;

public class BucketItem extends Item {
    /** Each fluid's bucket, filled by the constructor. */
    public static final Map<Fluid, Item> f_40687_ = new HashMap<>();

    private final Fluid content;

    public BucketItem(Fluid content, Properties properties) {
        super(properties);
        this.content = content;
        f_40687_.put(content, this);
    }

    public Fluid getFluid() {
        return content;
    }
}
