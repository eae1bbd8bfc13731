// Stand-in for Forestry's InventoryAdapterTile (outside code, not served): slots that tell their tile of changes.
package forestry.core.inventory;

import forestry.core.tiles.TileForestry;

public class InventoryAdapterTile<T extends TileForestry> extends InventoryAdapter {
    protected final T tile;

    public InventoryAdapterTile(T tile, int size, String name) {
        super(size, name);
        this.tile = tile;
    }

    @Override
    public void m_6596_() {
        tile.m_6596_();
    }
}
