// Stand-in for Bukkit's Player: an entity that keeps the chat messages and plugin messages it is sent.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class Player extends Entity {
    private final List<String> messages = new ArrayList<>();
    private final List<PluginMessage> pluginMessages = new ArrayList<>();

    /** The id is the offline-mode one, derived from the name. */
    public Player(String name, Location location) {
        super(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    /** As on a server, the source must have registered the channel as outgoing. */
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        if (!Bukkit.getServer().getMessenger().isOutgoingChannelRegistered(source, channel)) {
            throw new IllegalArgumentException("Plugin " + source.getName() + " has not registered outgoing channel " + channel);
        }
        pluginMessages.add(new PluginMessage(source, channel, message.clone()));
    }

    /** What this player has seen in chat, oldest first (for the host and tests). */
    public List<String> getMessages() {
        return messages;
    }

    /** What plugins sent to this player's client, oldest first (for the host and tests). */
    public List<PluginMessage> getPluginMessages() {
        return pluginMessages;
    }

    public record PluginMessage(Plugin source, String channel, byte[] message) {
    }
}
