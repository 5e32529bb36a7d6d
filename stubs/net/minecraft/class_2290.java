// Stand-in for Minecraft's ItemInput (intermediary name class_2290): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public class class_2290 {
    private final class_6880<class_1792> item;

    public class_2290(class_6880<class_1792> item) {
        this.item = item;
    }

    /** getItem */
    public class_1792 method_9785() {
        return item.comp_349();
    }
}
