// Stand-in for Minecraft's CommandBuildContext (intermediary name class_7157): a plain stand-in so the project's code can run; not the game.
// The registries that arguments such as items are read against.
package net.minecraft;

public record class_7157(class_5455 registries) {
    /** simple */
    public static class_7157 method_46722(class_5455 registries, class_7699 enabledFeatures) {
        return new class_7157(registries);
    }
}
