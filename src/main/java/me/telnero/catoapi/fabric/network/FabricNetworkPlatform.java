/*
 * Carries raw byte payloads over named channels on Fabric. registerReceiver registers the payload
 * type and codec for each direction the target allows, then turns each incoming payload back into
 * a buffer and a PacketContext for the receiver. The send methods copy a buffer's readable bytes
 * into a CatoPayload. Sending on a channel depends on registerReceiver having first registered
 * that channel's payload type for that direction.
 */
package me.telnero.catoapi.fabric.network;

import io.netty.buffer.Unpooled;

import me.telnero.catoapi.network.PacketContext;
import me.telnero.catoapi.network.PacketTarget;
import me.telnero.catoapi.network.platform.NetworkPlatform;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class FabricNetworkPlatform implements NetworkPlatform {
    
    @Override
    public void registerReceiver(class_2960 channel, PacketTarget target, NetworkPlatform.NetworkReceiver receiver) {
        
        // The id and codec are built once and used by both branches, so a BIDIRECTIONAL channel
        // registers the same id in both the C2S and S2C registries.
        class_8710.class_9154<CatoPayload> payloadId = new class_8710.class_9154<>(channel);
        class_9139<class_2540, CatoPayload> codec = CatoPayload.createCodec(channel);
        
        // Handle C2S or Bidirectional
        if (target == PacketTarget.SERVER || target == PacketTarget.BIDIRECTIONAL) {
            PayloadTypeRegistry.playC2S().register(payloadId, codec);
            ServerPlayNetworking.registerGlobalReceiver(payloadId, (payload, context) -> {
                // The payload's array is wrapped, not copied. The context gets false as its second
                // argument, where the client branch passes true.
                class_2540 buf = new class_2540(Unpooled.wrappedBuffer(payload.bytes()));
                PacketContext packetCtx = new PacketContext(context.player(), false, context.player().method_51469().method_8503());
                receiver.receive(buf, packetCtx);
            });
        }
        
        // Handle S2C or Bidirectional
        if (target == PacketTarget.CLIENT || target == PacketTarget.BIDIRECTIONAL) {
            PayloadTypeRegistry.playS2C().register(payloadId, codec);
            // Any Throwable from client registration is swallowed. The S2C payload type registered
            // just above stays registered even when this fails.
            try {
                ClientPlayNetworking.registerGlobalReceiver(payloadId, (payload, context) -> {
                    class_2540 buf = new class_2540(Unpooled.wrappedBuffer(payload.bytes()));
                    PacketContext packetCtx = new PacketContext(context.player(), true, context.client());
                    receiver.receive(buf, packetCtx);
                });
            } catch (Throwable ignored) {
                // Ignore if on dedicated server
            }
        }
    }
    
    @Override
    public void sendToServer(class_2960 channel, class_2540 buf) {
        // The array is sized to the readable byte count and filled by method_52979, so only bytes
        // from the reader index onward are sent.
        byte[] bytes = new byte[buf.readableBytes()];
        buf.method_52979(bytes);
        ClientPlayNetworking.send(new CatoPayload(channel, bytes));
    }
    
    @Override
    public void sendToPlayer(class_3222 player, class_2960 channel, class_2540 buf) {
        byte[] bytes = new byte[buf.readableBytes()];
        buf.method_52979(bytes);
        ServerPlayNetworking.send(player, new CatoPayload(channel, bytes));
    }
    
    @Override
    public void sendToAllPlayers(Iterable<class_3222> players, class_2960 channel, class_2540 buf) {
        // The bytes are read once, and the same array goes into a new payload for each player. An
        // empty players iterable sends nothing.
        byte[] bytes = new byte[buf.readableBytes()];
        buf.method_52979(bytes);
        for (class_3222 player : players) {
            ServerPlayNetworking.send(player, new CatoPayload(channel, bytes));
        }
    }
    
    public record CatoPayload(class_2960 id, byte[] bytes) implements class_8710 {
        
        public static class_9139<class_2540, CatoPayload> createCodec(class_2960 channel) {
            // The encoder writes only the body, with no length or id. The decoder takes every
            // remaining readable byte and rebuilds the id from the channel captured here.
            return class_9139.method_56437((buf, payload) -> buf.method_52983(payload.bytes()), buf -> {
                byte[] b = new byte[buf.readableBytes()];
                buf.method_52979(b);
                return new CatoPayload(channel, b);
            });
        }
        
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return new class_8710.class_9154<>(id);
        }
    }
}
