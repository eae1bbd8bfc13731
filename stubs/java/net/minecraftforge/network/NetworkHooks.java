// Stand-in for Forge's NetworkHooks (host; not served): opens a menu on the server and, with the extra data, on the player's client.
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        int windowId = player.m_9217_();
        AbstractContainerMenu menu = provider.m_7208_(windowId, player.m_150109_(), player);
        if (menu == null) {
            return;
        }
        player.f_36096_ = menu;
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraData.m_130064_(pos);
        player.client.f_36096_ = menu.m_6772_().create(windowId, player.client.m_150109_(), extraData);
    }
}
