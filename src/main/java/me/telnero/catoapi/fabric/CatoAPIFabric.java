/*
 * Fabric's main entrypoint fills the library's static holders with the Fabric implementations of
 * platform queries, networking and server commands, then starts the library.
 */
package me.telnero.catoapi.fabric;

import me.telnero.catoapi.CatoAPI;
import me.telnero.catoapi.command.CatoCommands;
import me.telnero.catoapi.fabric.command.FabricCommandPlatform;
import me.telnero.catoapi.fabric.network.FabricNetworkPlatform;
import me.telnero.catoapi.fabric.platform.FabricPlatformProvider;
import me.telnero.catoapi.network.CatoNetwork;
import me.telnero.catoapi.platform.CatoPlatform;

import net.fabricmc.api.ModInitializer;

/**
 * The Fabric main entrypoint: sets the platform pieces, then starts the library.
 */
public class CatoAPIFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        CatoPlatform.setProvider(new FabricPlatformProvider());
        CatoNetwork.setPlatform(new FabricNetworkPlatform());
        CatoCommands.setPlatform(new FabricCommandPlatform());
        // Runs after the three setters, so anything init does finds them set; setPlatform also
        // attaches receivers for packets registered earlier.
        CatoAPI.init();
    }
}
