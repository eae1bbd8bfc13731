// Stand-in for Minecraft's Mth (host; not served).
package net.minecraft.util;

public class Mth {
    /** Hue, saturation and value, each 0-1, to a packed 0xRRGGBB colour. */
    public static int m_14169_(float hue, float saturation, float value) {
        int sector = (int) (hue * 6.0F) % 6;
        float f = hue * 6.0F - (float) Math.floor(hue * 6.0F);
        float p = value * (1.0F - saturation);
        float q = value * (1.0F - f * saturation);
        float t = value * (1.0F - (1.0F - f) * saturation);
        float[] rgb = switch (sector) {
            case 0 -> new float[]{value, t, p};
            case 1 -> new float[]{q, value, p};
            case 2 -> new float[]{p, value, t};
            case 3 -> new float[]{p, q, value};
            case 4 -> new float[]{t, p, value};
            // A negative hue reaches this default and gets sector-five colours here, while
            // Minecraft throws for sectors outside 0-5.
            default -> new float[]{value, p, q};
        };
        return (clamp(rgb[0]) << 16) | (clamp(rgb[1]) << 8) | clamp(rgb[2]);
    }

    private static int clamp(float channel) {
        return Math.max(0, Math.min(255, (int) (channel * 255.0F)));
    }
}
