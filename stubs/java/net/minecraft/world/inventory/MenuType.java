// Stand-in for Minecraft's MenuType with Forge's extra-data factory (host; not served).
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) {
        this.factory = factory;
    }

    /** Builds the client's menu from what the server wrote when it opened the screen. */
    public T create(int windowId, Inventory playerInventory, FriendlyByteBuf extraData) {
        return factory.create(windowId, playerInventory, extraData);
    }
}
