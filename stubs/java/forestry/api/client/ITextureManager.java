// Stand-in for Forestry's ITextureManager (outside code, not served).
package forestry.api.client;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public interface ITextureManager {
    TextureAtlasSprite getSprite(ResourceLocation location);
}
