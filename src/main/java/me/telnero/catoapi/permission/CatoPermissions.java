package me.telnero.catoapi.permission;

import net.minecraft.class_2168;

/**
 * Checks a command source against a level or a {@link Permission}.
 */
public final class CatoPermissions {

    private CatoPermissions() {
    }

    /** Clamps a level to the game's range 0..4. */
    public static int sanitizeLevel(int level) {
        return Math.clamp(level, 0, 4);
    }

    public static boolean hasPermission(class_2168 source, Permission permission) {
        return permission.test(source);
    }

    public static boolean hasPermission(class_2168 source, int level) {
        return source.method_9259(sanitizeLevel(level));
    }
}
