// Stand-in for Minecraft's MobEffect (intermediary name class_1291): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_1291 {
    private final class_4081 category;

    public class_1291(class_4081 category) {
        this.category = category;
    }

    /** getCategory */
    public class_4081 method_18792() {
        return category;
    }
}
