package me.telnero.catoapi.spigot.config.packet;

/**
 * The synced values of one config for the mod on a player's client, sent on the channel of the
 * mod's own ConfigSyncPacket; a null json tells the client to drop its copy (unsync).
 */
public record ConfigSyncPacket(String syncId, String json) {
    public static final String CHANNEL = "catoapi:config_sync";
}
