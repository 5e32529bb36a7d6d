package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.server.MinecraftServer;

/**
 * Holds the server lifecycle events; the class has only static fields and is never instantiated.
 */
public final class LifecycleEvent {

    private LifecycleEvent() {
    }

    public static final Event<ServerState> SERVER_STARTED = EventFactory.createLoop(ServerState.class);

    public static final Event<ServerState> SERVER_STOPPED = EventFactory.createLoop(ServerState.class);

    @FunctionalInterface
    public interface ServerState {
        void process(MinecraftServer server);
    }
}
