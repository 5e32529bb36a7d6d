// Stand-in for Minecraft's client (intermediary name class_310): a plain stand-in so the project's code can run; not the game.
// It holds the open screen, laid out at a fixed gui-scaled window size, with no window or renderer behind it.
package net.minecraft;

import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private static final class_310 INSTANCE = new class_310();

    /** The client player while one is in a world, else null. */
    public class_746 field_1724;
    /** screen: the open screen, or null. */
    public class_437 field_1755;
    /** font */
    public final class_327 field_1772 = new class_327();
    /** keyboardHandler, which holds the clipboard. */
    public final class_309 field_1774 = new class_309();
    /** The gui-scaled window size screens are laid out at. */
    public int guiWidth = 427;
    public int guiHeight = 240;

    /** False once the game was told to stop. */
    public boolean running = true;

    private final class_1060 textureManager = new class_1060();
    private final class_1144 soundManager = new class_1144();
    private final class_374 toastManager = new class_374();

    /** getInstance */
    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Runs a task on the client thread: the host has one thread, so at once. */
    @Override
    public void execute(Runnable task) {
        task.run();
    }

    /** setScreen: opens the screen, laid out at the window size; null closes the open one. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, guiWidth, guiHeight);
    }

    /** stop: the game closes once the current frame ends. */
    public void method_1592() {
        running = false;
    }

    /** getTextureManager */
    public class_1060 method_1531() {
        return textureManager;
    }

    /** getSoundManager */
    public class_1144 method_1483() {
        return soundManager;
    }

    /** getToastManager */
    public class_374 method_1566() {
        return toastManager;
    }
}
