// Stand-in for Forestry's GuiUtil (outside code, not served).
package forestry.core.gui;

public class GuiUtil {
    public static String formatRate(int rate) {
        return rate + " RF/t";
    }
}
