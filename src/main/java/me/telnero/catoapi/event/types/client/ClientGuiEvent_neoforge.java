/*
 * Declares two client GUI event channels, each created once by EventFactory when the class loads.
 * RENDER_HUD is a loop event whose listeners draw with a GuiGraphics and a DeltaTracker and return
 * nothing. SET_SCREEN is built with createEventResult, so each of its listeners receives a Screen
 * and answers with an EventResult.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

public final class ClientGuiEvent_neoforge {

    private ClientGuiEvent_neoforge() {
    }

    public static final Event<RenderHud_neoforge> RENDER_HUD = EventFactory.createLoop(RenderHud_neoforge.class);

    public static final Event<SetScreen_neoforge> SET_SCREEN = EventFactory
            .createEventResult(SetScreen_neoforge.class);

    @FunctionalInterface
    public interface RenderHud_neoforge {
        void process(GuiGraphics guiGraphics, DeltaTracker deltaTracker);
    }

    @FunctionalInterface
    public interface SetScreen_neoforge {
        EventResult process(Screen screen);
    }
}
