// Stand-in for Minecraft's Holder (intermediary name class_6880): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

public interface class_6880<T> {
    /** value */
    T comp_349();

    /** Reference: a holder of a registered value. */
    record class_6883<T>(T comp_349) implements class_6880<T> {
    }
}
