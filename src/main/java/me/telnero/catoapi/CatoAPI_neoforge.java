package me.telnero.catoapi;

import me.telnero.catoapi.config.CatoAPIConfig_neoforge;
import me.telnero.catoapi.config.packet.ConfigSyncPacket_neoforge;
import me.telnero.catoapi.env.CatoEnv;
import me.telnero.catoapi.event.CatoClientEvents;
import me.telnero.catoapi.event.CatoEvents;
import me.telnero.catoapi.network.CatoNetwork_neoforge;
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
public final class CatoAPI_neoforge {

    public static final String MOD_ID = "catoapi";
    public static final String MOD_NAME = "CatoAPI";
    /**
     * The logger name is MOD_NAME, the same as in CatoAPI, so both variants log under "CatoAPI".
     */
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    /**
     * Same sequence as CatoAPI.init(). The config, packet and network classes here are the
     * _neoforge variants. CatoEvents, CatoClientEvents, CatoEnv and CatoClientUpdater are the same
     * classes CatoAPI uses.
     */
    public static void init() {
        CatoEvents.init();

        // Packet de synchronisation de la config
        CatoNetwork_neoforge.register(ConfigSyncPacket_neoforge.class);

        // Client-only setup
        if (CatoEnv.isClient()) {
            CatoClientEvents.init();

            // ── Config ───────────────────────────────────────────────────────
            CatoAPIConfig_neoforge.INSTANCE.init();
            // The screen is keyed by MOD_ID, which is identical to the id given to
            // CatoClientUpdater below.
            CatoAPIConfig_neoforge.INSTANCE.registerScreen(MOD_ID);

            // ── Updater ──────────────────────────────────────────────────────
            // Modrinth comme source des mises à jour.
            CatoClientUpdater.registerModrinth(MOD_ID, MOD_NAME, false);
        }
    }
}
