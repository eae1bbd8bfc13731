// Stand-in for Minecraft's SoundEvents (host; not served): the one sound the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11741_ = new SoundEvent(new ResourceLocation("minecraft", "entity.item.pickup"));
}
