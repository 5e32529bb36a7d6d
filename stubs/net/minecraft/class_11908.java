// Stand-in for Minecraft's KeyEvent (intermediary name class_11908): a plain stand-in so the project's code can run; not the game.
// Key codes and modifier bits are GLFW's (shift 1, control 2).
package net.minecraft;

public record class_11908(int comp_4795, int scancode, int modifiers) {
    /** hasControlDown */
    public boolean method_74240() {
        return (modifiers & 2) != 0;
    }

    /** hasShiftDown */
    public boolean method_74239() {
        return (modifiers & 1) != 0;
    }
}
