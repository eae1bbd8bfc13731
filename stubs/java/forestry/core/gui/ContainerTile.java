// Stand-in for Forestry's ContainerTile (outside code, not served): a tile's menu above the player's inventory, sending the tile's GUI data.
package forestry.core.gui;

import forestry.core.network.IForestryPacketClient;
import forestry.core.tiles.TileForestry;
import forestry.core.tiles.TileUtil;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class ContainerTile<T extends TileForestry> extends AbstractContainerMenu {
    /** The player's 27 inventory slots and 9 hotbar slots come first. */
    private static final int PLAYER_SLOTS = 36;

    protected final T tile;
    private final Player player;

    protected ContainerTile(int id, MenuType<?> type, Inventory playerInventory, T tile, int xInv, int yInv) {
        super(type, id);
        this.tile = tile;
        this.player = playerInventory.f_35978_;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                m_38897_(new Slot(playerInventory, 9 + column + row * 9, xInv + column * 18, yInv + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            m_38897_(new Slot(playerInventory, column, xInv + column * 18, yInv + 58));
        }
    }

    public T getTile() {
        return tile;
    }

    /** Sends the packet to the client of the player who has this menu open on the server. */
    protected void sendPacketToListeners(IForestryPacketClient packet) {
        if (player instanceof ServerPlayer serverPlayer) {
            packet.handle(serverPlayer.client);
        }
    }

    @Override
    public void m_38946_() {
        super.m_38946_();
        FriendlyByteBuf data = new FriendlyByteBuf();
        tile.writeGuiData(data);
        sendPacketToListeners(client -> {
            TileForestry clientTile = TileUtil.getTile(client.m_9236_(), tile.m_58899_(), TileForestry.class);
            if (clientTile != null) {
                clientTile.readGuiData(data);
            }
        });
    }

    /** Shift-click: from the player's slots into the tile's, or back. */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = m_38853_(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        boolean moved = index < PLAYER_SLOTS
                ? m_38903_(stack, PLAYER_SLOTS, f_38839_.size(), false)
                : m_38903_(stack, 0, PLAYER_SLOTS, true);
        if (!moved) {
            return ItemStack.f_41583_;
        }
        slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        return original;
    }
}
