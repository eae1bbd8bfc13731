// Stand-in for Minecraft's CreativeModeTabs (host; not served): the tab key the mod fills.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_257028_ = new ResourceKey<>(new ResourceLocation("minecraft", "tools_and_utilities"));
}
