// Stand-in for Minecraft's Entity (intermediary name class_1297): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_1297 {
    protected final class_1937 level;
    /** Where the entity stands. */
    public class_2338 position = new class_2338(0, 64, 0);

    public class_1297(class_1937 level) {
        this.level = level;
    }

    /** level */
    public class_1937 method_37908() {
        return level;
    }

    /** blockPosition */
    public class_2338 method_24515() {
        return position;
    }
}
