// Stand-in for Minecraft's client (intermediary name class_310): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private static final class_310 INSTANCE = new class_310();

    /** The client player while one is in a world, else null. */
    public class_746 field_1724;

    /** getInstance */
    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Runs a task on the client thread: the host has one thread, so at once. */
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
