/*
 * Bridges two Fabric API client callbacks to this library's client events: leaving a server fires
 * CLIENT_PLAYER_QUIT with the client's field_1724, and each HUD render fires RENDER_HUD with the
 * graphics and delta passed through unchanged.
 */
package me.telnero.catoapi.event;

import me.telnero.catoapi.event.types.client.ClientGuiEvent;
import me.telnero.catoapi.event.types.client.ClientPlayerEvent;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

/**
 * Hands Fabric API's client callbacks on to the client event holders.
 */
public final class CatoClientEvents {

    private CatoClientEvents() {
    }

    /**
     * Each call registers both bridges again, so a second call would make every listener run twice
     * per callback.
     */
    public static void init() {
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ClientPlayerEvent.CLIENT_PLAYER_QUIT.invoker().process(client.field_1724));
        HudRenderCallback.EVENT.register((graphics, delta) -> ClientGuiEvent.RENDER_HUD.invoker().process(graphics, delta));
    }
}
