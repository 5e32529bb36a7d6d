/*
 * Runs the mod's startup wiring. init first calls CatoEvents.init and registers
 * ConfigSyncPacket_forge with CatoNetwork_forge on every side. Only when CatoEnv reports a client
 * does it go on to client events, config setup, the config screen and the updater, in that order.
 */
package me.telnero.catoapi;

import me.telnero.catoapi.config.CatoAPIConfig_forge;
import me.telnero.catoapi.config.packet.ConfigSyncPacket_forge;
import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.event.CatoClientEvents;
import me.telnero.catoapi.event.CatoEvents;
import me.telnero.catoapi.network.CatoNetwork_forge;
import me.telnero.catoapi.updater.CatoClientUpdater_forge;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CatoAPI_forge {
    public static final String MOD_ID = "catoapi";
    public static final String MOD_NAME = "CatoAPI";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    public static void init() {
        CatoEvents.init();
        CatoNetwork_forge.register(ConfigSyncPacket_forge.class);
        // When CatoEnv.isClient() is false, none of the four calls below run.
        if (CatoEnv.isClient()) {
            CatoClientEvents.init();
            CatoAPIConfig_forge.INSTANCE.init();
            CatoAPIConfig_forge.INSTANCE.registerScreen("catoapi");
            CatoClientUpdater_forge.registerModrinth("catoapi", "CatoAPI", false);
        }
    }
}
