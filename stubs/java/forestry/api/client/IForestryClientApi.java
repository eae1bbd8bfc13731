// Stand-in for Forestry's IForestryClientApi (outside code, not served): sprites are looked up by name.
package forestry.api.client;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface IForestryClientApi {
    IForestryClientApi INSTANCE = () -> TextureAtlasSprite::new;

    ITextureManager getTextureManager();
}
