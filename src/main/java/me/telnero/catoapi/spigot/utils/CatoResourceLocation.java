package me.telnero.catoapi.spigot.utils;

/**
 * A resource location ("namespace:path") without the game's classes; an id without a namespace is
 * in "minecraft", and a malformed id reads back as "null" instead of throwing.
 */
public class CatoResourceLocation {

    private final String id;

    private CatoResourceLocation(String id) {
        this.id = normalize(id);
    }

    public static CatoResourceLocation parse(String id) {
        return new CatoResourceLocation(id);
    }

    /**
     * Namespaces take a-z, 0-9 and "_-.", paths also "/"; anything else is malformed.
     */
    private static String normalize(String id) {
        if (id == null) return null;
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = colon < 0 ? id : id.substring(colon + 1);
        if (namespace.isEmpty()) namespace = "minecraft";
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) return null;
        return namespace + ":" + path;
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
