// Stand-in for Minecraft's GuiGraphics (host; not served, no renderer): keeps what is drawn, one line each, so it can be read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add("blit " + texture + " at " + x + "," + y + " from " + u + "," + v + " size " + width + "x" + height);
    }

    public void m_280159_(int x, int y, int z, int width, int height, TextureAtlasSprite sprite) {
        drawn.add("sprite " + sprite.name() + " at " + x + "," + y + " size " + width + "x" + height);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int colour) {
        drawn.add("fill " + Integer.toHexString(colour) + " from " + x1 + "," + y1 + " to " + x2 + "," + y2);
    }

    public int m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
        drawn.add("text \"" + text.getString() + "\" at " + x + "," + y);
        // Every character counts 6 pixels here, whereas Minecraft measures each glyph with the
        // font, so text with narrow letters ends further left there.
        return x + text.getString().length() * 6;
    }
}
