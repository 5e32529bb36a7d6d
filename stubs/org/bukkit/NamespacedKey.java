// Stand-in for Bukkit's NamespacedKey: a "namespace:key" id whose namespace defaults to minecraft.
package org.bukkit;

public final class NamespacedKey {
    private final String namespace;
    private final String key;

    public NamespacedKey(String namespace, String key) {
        this.namespace = namespace;
        this.key = key;
    }

    /** Null when the namespace isn't a-z, 0-9 and "_-." or the key isn't those and "/". */
    public static NamespacedKey fromString(String text) {
        int colon = text.indexOf(':');
        String namespace = colon <= 0 ? "minecraft" : text.substring(0, colon);
        String key = text.substring(colon + 1);
        if (!namespace.matches("[a-z0-9_.-]+") || !key.matches("[a-z0-9_./-]+")) return null;
        return new NamespacedKey(namespace, key);
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
