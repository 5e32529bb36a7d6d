package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.class_746;

/**
 * Holds the client player events; the class has only static fields and is never instantiated.
 */
public final class ClientPlayerEvent {

    private ClientPlayerEvent() {
    }

    public static final Event<ClientPlayerQuit> CLIENT_PLAYER_QUIT = EventFactory.createLoop(ClientPlayerQuit.class);

    @FunctionalInterface
    public interface ClientPlayerQuit {
        void process(class_746 player);
    }
}
