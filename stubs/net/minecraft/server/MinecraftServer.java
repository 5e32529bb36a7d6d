// Stand-in for Minecraft's server: a plain stand-in so the project's code can run; not the game.
package net.minecraft.server;

import java.util.concurrent.Executor;

import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer implements Executor {
    private final class_3324 playerList = new class_3324();
    private final class_3218 overworld = new class_3218(this);

    /** getPlayerList */
    public class_3324 method_3760() {
        return playerList;
    }

    /** overworld */
    public class_3218 method_30002() {
        return overworld;
    }

    /** Runs a task on the server thread: the host has one thread, so at once. */
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
