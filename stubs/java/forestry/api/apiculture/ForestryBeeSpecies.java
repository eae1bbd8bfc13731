// Stand-in for Forestry's ForestryBeeSpecies (outside code, not served): species ids.
package forestry.api.apiculture;

import net.minecraft.resources.ResourceLocation;

public class ForestryBeeSpecies {
    public static final ResourceLocation VANILLA = new ResourceLocation("forestry", "vanilla");
}
