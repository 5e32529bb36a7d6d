// Stand-in for Minecraft's Registries (intermediary name class_7924): the keys of the registries the project reads.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1959>> field_41236 = class_5321.method_29180(class_2960.method_60654("worldgen/biome"));
    public static final class_5321<class_2378<class_3195>> field_41246 = class_5321.method_29180(class_2960.method_60654("worldgen/structure"));
}
