// Stand-in for Forestry's PacketItemStackDisplay (outside code, not served): the preview stack, to the same tile on the client.
package forestry.core.network.packets;

import forestry.core.network.IForestryPacketClient;
import forestry.core.tiles.IItemStackDisplay;
import forestry.core.tiles.TileUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class PacketItemStackDisplay implements IForestryPacketClient {
    private final BlockPos pos;
    private final ItemStack itemStack;

    public <T extends BlockEntity & IItemStackDisplay> PacketItemStackDisplay(T tile, ItemStack itemStack) {
        this.pos = tile.m_58899_();
        this.itemStack = itemStack.m_41777_();
    }

    @Override
    public void handle(Player clientPlayer) {
        IItemStackDisplay tile = TileUtil.getTile(clientPlayer.m_9236_(), pos, IItemStackDisplay.class);
        if (tile != null) {
            tile.handleItemStackForDisplay(itemStack);
        }
    }
}
