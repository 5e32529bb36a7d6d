// Stand-in for Minecraft's MouseButtonEvent (intermediary name class_11909): a plain stand-in so the project's code can run; not the game.
// Button 0 is the left button; modifier bits are GLFW's (shift 1, control 2).
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int button, int modifiers) {
    /** hasShiftDown */
    public boolean method_74239() {
        return (modifiers & 1) != 0;
    }
}
