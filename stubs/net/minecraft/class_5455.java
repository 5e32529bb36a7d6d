// Stand-in for Minecraft's RegistryAccess (intermediary name class_5455): the registries, looked up by id in the registry of registries; not the game.
package net.minecraft;

public record class_5455(class_2378<? extends class_2378<?>> registries) {
    /** fromRegistryOfRegistries */
    public static class_5455 method_40302(class_2378<? extends class_2378<?>> registries) {
        return new class_5455(registries);
    }

    /** lookupOrThrow */
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        return registry(key.method_29177().toString());
    }

    /** The registry under an id such as "item"; throws for an unknown one. */
    @SuppressWarnings("unchecked")
    public <T> class_2378<T> registry(String id) {
        return (class_2378<T>) registries.method_10223(class_2960.method_60654(id)).orElseThrow().comp_349();
    }
}
