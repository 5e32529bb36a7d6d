package me.telnero.catoapi.fabric;

import me.telnero.catoapi.command.CatoClientCommands;
import me.telnero.catoapi.fabric.command.FabricClientCommandPlatform;

import net.fabricmc.api.ClientModInitializer;

/**
 * The Fabric client entrypoint: sets the client platform pieces.
 */
public class CatoAPIFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        CatoClientCommands.setPlatform(new FabricClientCommandPlatform());
    }
}
