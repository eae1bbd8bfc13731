// Stand-in for Minecraft's ServerPlayer (host; not served): joined to the player on the client that it plays for.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    /** The same player in the client's level, where what the server sends arrives. */
    public final Player client;
    private int containerCounter;

    public ServerPlayer(Level level, Player client) {
        super(level);
        this.client = client;
    }

    public int m_9217_() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }
}
