package me.telnero.catoapi.event.types.common;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Holds the world interaction events; the class has only static fields and is never instantiated.
 */
public final class InteractionEvent {

    private InteractionEvent() {
    }

    /**
     * An interrupting result keeps the farmland from being trampled.
     */
    public static final Event<FarmlandTrample> FARMLAND_TRAMPLE = EventFactory.createEventResult(FarmlandTrample.class);

    @FunctionalInterface
    public interface FarmlandTrample {
        EventResult process(class_1937 level, class_2338 pos, class_2680 state, float distance, class_1297 entity);
    }
}
