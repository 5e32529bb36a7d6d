/*
 * Bridges Fabric API's server lifecycle and connection callbacks to the common events: server
 * start and stop hand the server object straight through, and a connection joining hands the
 * handler's field_14140 to PLAYER_JOIN listeners.
 */
package me.telnero.catoapi.event;

import me.telnero.catoapi.event.types.common.LifecycleEvent;
import me.telnero.catoapi.event.types.common.PlayerEvent;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

/**
 * Hands Fabric API's server callbacks on to the common event holders.
 */
public final class CatoEvents {

    private CatoEvents() {
    }

    /**
     * Each call adds three more registrations, so calling it twice makes every listener run twice
     * per callback.
     */
    public static void init() {
        ServerLifecycleEvents.SERVER_STARTED.register(server -> LifecycleEvent.SERVER_STARTED.invoker().process(server));
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> LifecycleEvent.SERVER_STOPPED.invoker().process(server));
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> PlayerEvent.PLAYER_JOIN.invoker().process(handler.field_14140));
    }
}
