/*
 * Registers @CatoPacket classes, indexed by class and by resource id, together with their
 * @PacketHandler methods. A NetworkPlatform may be set before or after registration, and every
 * registered packet gets a receiver on it. Incoming buffers are decoded by PacketSerializer into a
 * new instance and dispatched to handlers whose target matches the receiving side. Sending encodes
 * a registered packet into a fresh buffer and passes it to the platform under the packet's id. All
 * state is static and shared.
 */
package me.telnero.catoapi.network;

import io.netty.buffer.Unpooled;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.CatoAPI;
import me.telnero.catoapi.network.annotation.CatoPacket;
import me.telnero.catoapi.network.annotation.PacketHandler;
import me.telnero.catoapi.network.internal.PacketSerializer;
import me.telnero.catoapi.network.platform.NetworkPlatform;
import me.telnero.catoapi.utils.CatoResourceLocation;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;


/**
 * Central registry of packets.
 */
public class CatoNetwork {
    /**
     * Null until setPlatform is called; every send method returns early while it is null, and
     * register defers receiver setup until it is set.
     */
    private static NetworkPlatform platform;
    /**
     * Keyed by the exact runtime class, which is how getInfo finds a packet, so a subclass of a
     * registered class is not found.
     */
    private static final Map<Class<?>, CatoPacketInfo> REGISTRATION_BY_CLASS = new HashMap<>();
    private static final Map<class_2960, CatoPacketInfo> REGISTRATION_BY_ID = new HashMap<>();

    /**
     * Per-packet record: the class to decode into, its annotation (id string and receiver target),
     * the parsed id and the handler methods found on it.
     */
    private static class CatoPacketInfo {
        final Class<?> clazz;
        final CatoPacket annotation;
        final class_2960 id;
        final List<HandlerMethodInfo> handlers = new ArrayList<>();

        CatoPacketInfo(Class<?> clazz, CatoPacket annotation, class_2960 id) {
            this.clazz = clazz;
            this.annotation = annotation;
            this.id = id;
        }
    }

    /**
     * Registers receivers for every packet already registered, so calling this before or after
     * register gives the same result. Passing null only makes the send methods return early.
     */
    public static void setPlatform(NetworkPlatform netPlatform) {
        platform = netPlatform;
        // Register receivers for all registered packets
        if (platform != null) {
            for (CatoPacketInfo info : REGISTRATION_BY_CLASS.values()) {
                registerReceiverFor(info);
            }
        }
    }

    public static NetworkPlatform getPlatform() {
        return platform;
    }

    private static class HandlerMethodInfo {
        final Method method;
        final PacketHandler annotation;

        HandlerMethodInfo(Method method, PacketHandler annotation) {
            this.method = method;
            this.annotation = annotation;
        }
    }

    /**
     * Registers one or more packet classes.
     */
    public static void register(Class<?>... packetClasses) {
        // Registering the same class again replaces its map entries and, with a platform set,
        // registers its receiver again.
        for (Class<?> clazz : packetClasses) {
            CatoPacket annotation = clazz.getAnnotation(CatoPacket.class);
            if (annotation == null) {
                throw new IllegalArgumentException("Class " + clazz.getName() + " missing @CatoPacket");
            }
            // The parsed id keys the ID map and is the channel handed to the platform for both
            // receiving and sending.
            class_2960 loc = CatoResourceLocation.parse(annotation.id()).getId();
            CatoPacketInfo info = new CatoPacketInfo(clazz, annotation, loc);
            
            // getDeclaredMethods sees only methods declared on this class, not inherited ones; any
            // parameter shape is accepted here and sorted out at dispatch.
            for (Method method : clazz.getDeclaredMethods()) {
                PacketHandler handlerAnn = method.getAnnotation(PacketHandler.class);
                if (handlerAnn != null) {
                    // Needed so private handler methods can be invoked reflectively.
                    method.setAccessible(true);
                    info.handlers.add(new HandlerMethodInfo(method, handlerAnn));
                }
            }
            
            REGISTRATION_BY_CLASS.put(clazz, info);
            REGISTRATION_BY_ID.put(loc, info);
            
            if (platform != null) {
                registerReceiverFor(info);
            }
        }
    }

    private static void registerReceiverFor(CatoPacketInfo info) {
        // The receiver's side comes from the packet annotation, while invokeHandlers also filters
        // each handler by its own target.
        platform.registerReceiver(info.id, info.annotation.target(), (buf, context) -> {
            // Every received buffer is decoded into a new instance of the registered class.
            Object packetInstance = PacketSerializer.decode(buf, info.clazz);
            
            // Invocar el PacketHandler permitiendo o bloqueando ejecución en base al PacketTarget
            PacketTarget side = context.isClient() ? PacketTarget.CLIENT : PacketTarget.SERVER;
            invokeHandlers(info, side, packetInstance, context);
        });
    }

    private static void invokeHandlers(CatoPacketInfo info, PacketTarget side, Object packet, PacketContext context) {
        for (HandlerMethodInfo handlerInfo : info.handlers) {
            PacketTarget handlerTarget = handlerInfo.annotation.target();
            // A handler runs if its target is BIDIRECTIONAL or equals the receiving side; for
            // example, a SERVER handler is skipped when context.isClient() is true.
            if (handlerTarget != PacketTarget.BIDIRECTIONAL && handlerTarget != side) {
                continue;
            }

            try {
                Method method = handlerInfo.method;
                // Static handlers get a null receiver; instance handlers run on the freshly
                // decoded packet.
                Object targetInstance = Modifier.isStatic(method.getModifiers()) ? null : packet;

                // One parameter gets the context if its type accepts PacketContext, otherwise the
                // packet; with two, the order follows whether the first accepts PacketContext; any
                // other count is invoked with no arguments, which throws for three or more and is
                // logged below.
                if (method.getParameterCount() == 1) {
                    Class<?> firstParamType = method.getParameterTypes()[0];
                    if (PacketContext.class.isAssignableFrom(firstParamType)) {
                        method.invoke(targetInstance, context);
                    } else {
                        method.invoke(targetInstance, packet);
                    }
                } else if (method.getParameterCount() == 2) {
                    Class<?> firstParamType = method.getParameterTypes()[0];
                    if (PacketContext.class.isAssignableFrom(firstParamType)) {
                        method.invoke(targetInstance, context, packet);
                    } else {
                        method.invoke(targetInstance, packet, context);
                    }
                } else {
                    method.invoke(targetInstance);
                }
            } catch (Exception e) {
                // A failing handler is only logged, and the loop continues with the remaining
                // handlers.
                CatoAPI.LOG.error("Error executing @PacketHandler for " + info.annotation.id(), e);
            }
        }
    }

    /**
     * Sends a packet from the client to the server.
     */
    public static void sendToServer(Object packet) {
        // Without a platform the packet is dropped silently; once one exists, getInfo throws for
        // null or unregistered packets.
        if (platform == null) return;
        CatoPacketInfo info = getInfo(packet);
        // Each send encodes into a new unpooled buffer.
        class_2540 buf = createBuffer();
        PacketSerializer.encode(buf, packet);
        platform.sendToServer(info.id, buf);
    }

    /**
     * Sends a packet from the server to a specific player.
     */
    public static void sendToPlayer(class_3222 player, Object packet) {
        if (platform == null) return;
        CatoPacketInfo info = getInfo(packet);
        class_2540 buf = createBuffer();
        PacketSerializer.encode(buf, packet);
        platform.sendToPlayer(player, info.id, buf);
    }

    /**
     * Sends a packet to a list of players.
     */
    public static void sendToAllPlayers(Iterable<class_3222> players, Object packet) {
        if (platform == null) return;
        CatoPacketInfo info = getInfo(packet);
        class_2540 buf = createBuffer();
        PacketSerializer.encode(buf, packet);
        // The buffer is encoded once and handed to the platform together with the whole player
        // list.
        platform.sendToAllPlayers(players, info.id, buf);
    }

    private static CatoPacketInfo getInfo(Object packet) {
        if (packet == null) throw new IllegalArgumentException("Packet cannot be null");
        // The lookup uses the exact runtime class, matching how register stored it.
        CatoPacketInfo info = REGISTRATION_BY_CLASS.get(packet.getClass());
        if (info == null) {
            throw new IllegalStateException("Packet class " + packet.getClass().getName() + " not registered");
        }
        return info;
    }

    private static class_2540 createBuffer() {
        return new class_2540(Unpooled.buffer());
    }
}
