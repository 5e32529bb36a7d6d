// Stand-in for Minecraft's ResourceKey (intermediary name class_5321): the id of a value and of the registry it is in.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 method_29177) {
    /** createRegistryKey */
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 id) {
        return new class_5321<>(class_2960.method_60654("root"), id);
    }

    /** create */
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_5321<>(registry.method_29177(), id);
    }
}
