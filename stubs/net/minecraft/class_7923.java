// Stand-in for Minecraft's BuiltInRegistries (intermediary name class_7923): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_7923 {
    /** REGISTRY: the registries by id. */
    public static final class_2378<class_2378<?>> field_41167 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>("item");
    /** The world generation registries a level's registry access holds: biomes and structures. */
    private static final class_2378<class_1959> BIOMES = new class_2378<>("worldgen/biome");
    private static final class_2378<class_3195> STRUCTURES = new class_2378<>("worldgen/structure");

    static {
        field_41167.register("item", field_41178);
        field_41167.register("worldgen/biome", BIOMES);
        field_41167.register("worldgen/structure", STRUCTURES);
        for (String id : new String[]{"plains", "desert", "forest"}) BIOMES.register(id, new class_1959());
        for (String id : new String[]{"village_plains", "stronghold"}) STRUCTURES.register(id, new class_3195());
        // Fills the item registry with the stand-in's items.
        try {
            Class.forName("net.minecraft.class_1802");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
