/*
 * Declares two client GUI event channels created through EventFactory: RENDER_HUD, whose listeners
 * receive the graphics context and tick delta, and SET_SCREEN, whose listeners receive the screen
 * being set and each return an EventResult.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

public final class ClientGuiEvent_forge {
    /**
     * The private constructor keeps this constant holder from being instantiated.
     */
    private ClientGuiEvent_forge() {
    }
    @FunctionalInterface
    public interface RenderHud_forge {
        void process(GuiGraphics graphics, float tickDelta);
    }
    public static final Event<RenderHud_forge> RENDER_HUD =
            EventFactory.createLoop(RenderHud_forge.class);

    /**
     * 界面事件 (SetScreen)
     */
    @FunctionalInterface
    public interface SetScreen_forge {
        EventResult process(Screen screen);
    }
    public static final Event<SetScreen_forge> SET_SCREEN =
            EventFactory.createEventResult(SetScreen_forge.class);
}
