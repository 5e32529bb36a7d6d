package me.telnero.catoapi.utils;

import net.minecraft.class_2960;

/**
 * Wraps a game resource location; an id without a namespace is in "minecraft", and a malformed id
 * leaves {@link #getId()} null instead of throwing.
 */
public class CatoResourceLocation {

    private final class_2960 id;

    public CatoResourceLocation(String id) {
        this(class_2960.method_12829(id));
    }

    public CatoResourceLocation(class_2960 id) {
        this.id = id;
    }

    public static CatoResourceLocation parse(String id) {
        return new CatoResourceLocation(id);
    }

    public class_2960 getId() {
        return id;
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
