package me.telnero.catoapi;

import me.telnero.catoapi.config.CatoAPIConfig;
import me.telnero.catoapi.config.packet.ConfigSyncPacket;
import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.event.CatoClientEvents;
import me.telnero.catoapi.event.CatoEvents;
import me.telnero.catoapi.network.CatoNetwork;
import me.telnero.catoapi.updater.CatoClientUpdater;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CatoAPI — Abstraction layer de l'API Minecraft.
 *
 * <p>Permet d'écrire du code portable entre Fabric et NeoForge.</p>
 *
 * <p>API disponible :</p>
 * <ul>
 *   <li>{@link me.telnero.catoapi.command.CatoCommands} — Commandes serveur</li>
 *   <li>{@link me.telnero.catoapi.command.CatoClientCommands} — Commandes client-only</li>
 *   <li>{@link me.telnero.catoapi.network.CatoNetwork} — Packets</li>
 *   <li>{@link me.telnero.catoapi.event.CatoEvents} — Events</li>
 *   <li>{@link me.telnero.catoapi.config.CatoAPIConfig} — Système de configuration</li>
 *   <li>{@link me.telnero.catoapi.updater.CatoClientUpdater} — Updater</li>
 * </ul>
 */
public final class CatoAPI {

    public static final String MOD_ID = "catoapi";
    public static final String MOD_NAME = "CatoAPI";
    /**
     * The logger is named after MOD_NAME, so entries appear under "CatoAPI" rather than under this
     * class name.
     */
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    /**
     * Shared setup entry point. CatoEvents and the ConfigSyncPacket registration run on both
     * sides, so the packet type is known to server and client alike. Client events, the config,
     * its screen and the Modrinth updater run only when CatoEnv reports a client.
     */
    public static void init() {
        CatoEvents.init();

        // Packet de synchronisation de la config
        CatoNetwork.register(ConfigSyncPacket.class);

        // Client-only setup
        if (CatoEnv.isClient()) {
            CatoClientEvents.init();

            // ── Config ───────────────────────────────────────────────────────
            CatoAPIConfig.INSTANCE.init();
            // The screen is registered under MOD_ID, the same id that is passed to the updater
            // below.
            CatoAPIConfig.INSTANCE.registerScreen(MOD_ID);

            // ── Updater ──────────────────────────────────────────────────────
            // Modrinth comme source des mises à jour.
            CatoClientUpdater.registerModrinth(MOD_ID, MOD_NAME, false);
        }
    }
}
