// Stand-in for Forestry's IForestryPacketClient (outside code, not served): a packet the server sends, handled by the client player that gets it.
package forestry.core.network;

import net.minecraft.world.entity.player.Player;

public interface IForestryPacketClient {
    void handle(Player clientPlayer);
}
