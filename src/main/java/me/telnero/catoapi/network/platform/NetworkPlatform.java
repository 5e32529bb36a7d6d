package me.telnero.catoapi.network.platform;

import me.telnero.catoapi.network.PacketContext;
import me.telnero.catoapi.network.PacketTarget;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * What a loader's networking does for {@link me.telnero.catoapi.network.CatoNetwork}: attach a receiver to a
 * channel for the side(s) a packet goes to, and carry a buffer to the server, a player or players.
 */
public interface NetworkPlatform {

    void registerReceiver(class_2960 channel, PacketTarget target, NetworkReceiver receiver);

    void sendToServer(class_2960 channel, class_2540 buf);

    void sendToPlayer(class_3222 player, class_2960 channel, class_2540 buf);

    void sendToAllPlayers(Iterable<class_3222> players, class_2960 channel, class_2540 buf);

    /**
     * Gets the bytes that arrived on a channel, with the context of the side they arrived on.
     */
    interface NetworkReceiver {
        void receive(class_2540 buf, PacketContext context);
    }
}
