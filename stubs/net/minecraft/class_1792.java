// Stand-in for Minecraft's Item (intermediary name class_1792): a plain stand-in so the project's code can run; not the game.
// An item is known by its id in the item registry.
package net.minecraft;

public class class_1792 {
    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }
}
