// Stand-in for Forestry's TileUtil (outside code, not served).
package forestry.core.tiles;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class TileUtil {
    /** The block entity at the position when it is of the class, else null. */
    public static <T> T getTile(Level level, BlockPos pos, Class<T> tileClass) {
        Object tile = level.m_7702_(pos);
        return tileClass.isInstance(tile) ? tileClass.cast(tile) : null;
    }
}
