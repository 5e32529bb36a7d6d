package me.telnero.catoapi.fabric;

import me.telnero.catoapi.event.CatoClientEvents;

import net.fabricmc.api.ClientModInitializer;

/**
 * The Fabric client entrypoint: sets the client platform pieces.
 */
public class CatoAPIFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        CatoClientEvents.init();
    }
}
