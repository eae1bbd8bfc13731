// Stand-in for Minecraft's Font (host; not served): the stand-in draws no glyphs, so it only travels with the text.
package net.minecraft.client.gui;

public class Font {
}
