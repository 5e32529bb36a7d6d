// Stand-in for Minecraft's Entity (intermediary name class_1297): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_1297 {
    protected final class_1937 level;

    public class_1297(class_1937 level) {
        this.level = level;
    }

    /** level */
    public class_1937 method_37908() {
        return level;
    }
}
