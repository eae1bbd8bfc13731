// Stand-in for Forestry's SlotUtil (outside code, not served).
package forestry.core.utils;

public class SlotUtil {
    public static boolean isSlotInRange(int slot, int start, int count) {
        return slot >= start && slot < start + count;
    }
}
