package me.telnero.catoapi.spigot.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import me.telnero.catoapi.spigot.CatoAPIPlugin;
import me.telnero.catoapi.spigot.config.packet.ConfigSyncPacket;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Sends the plugin side's packets to the mod on players' clients as plugin messages, in the bytes
 * the mod's PacketSerializer reads its ConfigSyncPacket from (the channel's payload is those bytes
 * alone).
 */
public class CatoNetwork {

    public static void sendToPlayer(Player player, Object packet) {
        ConfigSyncPacket sync = (ConfigSyncPacket) packet;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeString(out, sync.syncId());
        writeString(out, sync.json());
        player.sendPluginMessage(JavaPlugin.getPlugin(CatoAPIPlugin.class), ConfigSyncPacket.CHANNEL, out.toByteArray());
    }

    public static void sendToAllPlayers(Object packet) {
        for (Player player : Bukkit.getServer().getOnlinePlayers()) {
            sendToPlayer(player, packet);
        }
    }

    /** A presence byte, then (if present) the UTF-8 length as a VarInt and the UTF-8 bytes. */
    private static void writeString(ByteArrayOutputStream out, String s) {
        out.write(s == null ? 0 : 1);
        if (s == null) return;
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        for (; (length & ~0x7F) != 0; length >>>= 7) out.write(length & 0x7F | 0x80);
        out.write(length);
        out.writeBytes(bytes);
    }
}
