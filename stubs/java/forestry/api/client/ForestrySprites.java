// Stand-in for Forestry's ForestrySprites (outside code, not served).
package forestry.api.client;

import net.minecraft.resources.ResourceLocation;

public class ForestrySprites {
    public static final ResourceLocation MISC_ENERGY = new ResourceLocation("forestry", "misc/energy");
}
