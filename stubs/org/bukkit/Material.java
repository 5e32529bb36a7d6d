// Stand-in for Bukkit's Material: a few item types, enough for item arguments to be checked against.
package org.bukkit;

import java.util.Locale;

public enum Material {
    STONE, DIRT, GRASS_BLOCK, OAK_LOG, STICK, APPLE, IRON_INGOT, GOLD_INGOT, DIAMOND, DIAMOND_SWORD;

    /** "diamond", "DIAMOND" or "minecraft:diamond" give DIAMOND; an unknown name gives null. */
    public static Material matchMaterial(String name) {
        String key = name.startsWith("minecraft:") ? name.substring("minecraft:".length()) : name;
        for (Material m : values()) {
            if (m.name().equals(key.toUpperCase(Locale.ROOT))) return m;
        }
        return null;
    }
}
