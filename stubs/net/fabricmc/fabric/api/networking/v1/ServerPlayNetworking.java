// Stand-in for Fabric API's server play networking: the server's receivers by payload type. A payload sent to
// the host's joined player reaches the client's receivers; what the client sends arrives here (in memory,
// through the payload codecs).
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.host.FabricHost;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        RECEIVERS.put(type.comp_2242(), handler);
    }

    /** Sends to the client playing as this player: the host's one client, when it is its player. */
    public static void send(class_3222 player, class_8710 payload) {
        if (player == FabricHost.running.player) ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().carry(payload));
    }

    /** The server's end of the connection: hands a payload from the player's client to its receiver. */
    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().comp_2242());
        if (handler != null) handler.receive(payload, new Context(player));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player) {
    }
}
