// Stand-in for Forestry's ILiquidTankTile (outside code, not served).
package forestry.core.tiles;

import forestry.core.fluids.TankManager;

public interface ILiquidTankTile {
    TankManager getTankManager();
}
