// Stand-in for Fabric API's client play networking: the client's receivers by payload type. What the client
// sends arrives at the server as the host's joined player (in memory, through the payload codecs).
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.host.FabricHost;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        RECEIVERS.put(type.comp_2242(), handler);
    }

    public static void send(class_8710 payload) {
        ServerPlayNetworking.receive(FabricHost.running.player, PayloadTypeRegistry.playC2S().carry(payload));
    }

    /** The client's end of the connection: hands a payload from the server to its receiver. */
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().comp_2242());
        class_310 client = class_310.method_1551();
        if (handler != null) handler.receive(payload, new Context(client.field_1724, client));
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_746 player, class_310 client) {
    }
}
