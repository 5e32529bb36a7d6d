/*
 * Declares two server player events, PLAYER_JOIN and CRAFT_ITEM; both are loop events, so every
 * listener runs in registration order and none can stop the rest.
 */
package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_8566;

/**
 * Holds the server player events; the class has only static fields and is never instantiated.
 */
public final class PlayerEvent {

    private PlayerEvent() {
    }

    /**
     * Fired from Fabric's server JOIN callback by CatoEvents.init.
     */
    public static final Event<PlayerJoin> PLAYER_JOIN = EventFactory.createLoop(PlayerJoin.class);

    public static final Event<CraftItem> CRAFT_ITEM = EventFactory.createLoop(CraftItem.class);

    /**
     * Loop events ignore what listeners return, so these interfaces return void.
     */
    @FunctionalInterface
    public interface PlayerJoin {
        void process(class_3222 player);
    }

    @FunctionalInterface
    public interface CraftItem {
        void process(class_3222 player, class_1799 constructed, class_8566 inventory);
    }
}
