// Stand-in for Forestry's ForestryTags (outside code, not served); the tag's file ships in stubs/resources.
package forestry.api;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ForestryTags {
    public static class Blocks {
        public static final TagKey<Block> MINEABLE_SCOOP = BlockTags.create(new ResourceLocation("forestry", "mineable/scoop"));
    }
}
