// Stand-in for Minecraft's Screen (host; not served).
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected final Font f_96547_ = new Font();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** Sets the screen up; the game calls it when the screen opens. */
    public void m_7856_() {
    }

    public abstract void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
}
