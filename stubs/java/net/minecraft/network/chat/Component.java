// Stand-in for Minecraft's Component (host; not served).
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    /** The plain text: translation keys resolved from the lang files, styles left out. */
    String getString();
}
