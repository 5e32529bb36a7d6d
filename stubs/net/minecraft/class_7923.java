// Stand-in for Minecraft's BuiltInRegistries (intermediary name class_7923): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_7923 {
    /** REGISTRY: the registries by id. */
    public static final class_2378<class_2378<?>> field_41167 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    static {
        field_41167.register("item", field_41178);
        // Fills the item registry with the stand-in's items.
        try {
            Class.forName("net.minecraft.class_1802");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
