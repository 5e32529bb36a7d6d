package me.telnero.catoapi.permission;

import java.util.function.Predicate;

import net.minecraft.class_2168;

/**
 * Who may use a command: everyone, sources with at least an operator level, or any test on the
 * source.
 */
public final class Permission {
    private final Predicate<class_2168> check;

    private Permission(Predicate<class_2168> check) {
        this.check = check;
    }

    public static Permission all() {
        return new Permission(source -> true);
    }

    /** The level is clamped to 0..4 first. */
    public static Permission ofLevel(int level) {
        int sanitized = CatoPermissions.sanitizeLevel(level);
        return new Permission(source -> CatoPermissions.hasPermission(source, sanitized));
    }

    /** Null means level 0, so everyone. */
    public static Permission ofLevel(PermissionLevel level) {
        return ofLevel(level != null ? level.getLevel() : 0);
    }

    public static Permission ofSource(Predicate<class_2168> predicate) {
        return new Permission(predicate);
    }

    boolean test(class_2168 source) {
        return check.test(source);
    }
}
