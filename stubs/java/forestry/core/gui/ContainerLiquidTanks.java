// Stand-in for Forestry's ContainerLiquidTanks (outside code, not served): also sends the tile's tanks.
package forestry.core.gui;

import forestry.core.tiles.ILiquidTankTile;
import forestry.core.tiles.TileForestry;
import forestry.core.tiles.TileUtil;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

public abstract class ContainerLiquidTanks<T extends TileForestry & ILiquidTankTile> extends ContainerTile<T> {
    protected ContainerLiquidTanks(int id, MenuType<?> type, Inventory playerInventory, T tile, int xInv, int yInv) {
        super(id, type, playerInventory, tile, xInv, yInv);
    }

    @Override
    public void m_38946_() {
        super.m_38946_();
        FriendlyByteBuf data = new FriendlyByteBuf();
        tile.getTankManager().writeData(data);
        sendPacketToListeners(client -> {
            ILiquidTankTile clientTile = TileUtil.getTile(client.m_9236_(), tile.m_58899_(), ILiquidTankTile.class);
            if (clientTile != null) {
                clientTile.getTankManager().readData(data);
            }
        });
    }
}
