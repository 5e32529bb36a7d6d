// Stand-in for Bukkit's Entity: a named thing with a unique id and a location that can send commands; op and permissions as on a server.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class Entity implements CommandSender {
    private final String name;
    private final UUID uniqueId;
    private final Location location;
    private boolean op;
    private final Map<String, Boolean> permissions = new HashMap<>();

    public Entity(String name, UUID uniqueId, Location location) {
        this.name = name;
        this.uniqueId = uniqueId;
        this.location = location;
    }

    @Override
    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return location;
    }

    /** Entities other than players drop messages. */
    @Override
    public void sendMessage(String message) {
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** A node set on this sender answers as set; any other node is granted to ops only. */
    @Override
    public boolean hasPermission(String name) {
        Boolean set = permissions.get(name);
        return set != null ? set : op;
    }

    public void addAttachment(Plugin plugin, String name, boolean value) {
        permissions.put(name, value);
    }
}
