/*
 * Declares two client GUI event channels as static Event fields, each built once by EventFactory
 * when the class loads. RENDER_HUD listeners take a class_332 and a class_9779 and return nothing,
 * while SET_SCREEN listeners take a class_437 and return an EventResult.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_9779;

public final class ClientGuiEvent {

    private ClientGuiEvent() {
    }

    public static final Event<RenderHud> RENDER_HUD = EventFactory.createLoop(RenderHud.class);

    public static final Event<SetScreen> SET_SCREEN = EventFactory.createEventResult(SetScreen.class);

    @FunctionalInterface
    public interface RenderHud {
        void process(class_332 graphics, class_9779 delta);
    }

    @FunctionalInterface
    public interface SetScreen {
        EventResult process(class_437 screen);
    }
}
