// Stand-in for Minecraft's server: a plain stand-in so the project's code can run; not the game.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.concurrent.Executor;

import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2989;
import net.minecraft.class_3312;
import net.minecraft.class_5321;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer implements Executor {
    private final class_3324 playerList = new class_3324();
    private final class_3218 overworld = new class_3218(this);
    /** The server's levels by dimension id: overworld, nether, end, in that order. */
    public final Map<class_2960, class_3218> levels = new LinkedHashMap<>();
    private final class_2989 advancements = new class_2989();
    private final class_3312 profileCache = new class_3312();
    private final class_2170 commands = new class_2170(class_2170.class_5364.field_25421);

    public MinecraftServer() {
        levels.put(class_2960.method_60654("overworld"), overworld);
        levels.put(class_2960.method_60654("the_nether"), new class_3218(this));
        levels.put(class_2960.method_60654("the_end"), new class_3218(this));
    }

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

    /** getCommands */
    public class_2170 method_3734() {
        return commands;
    }

    /** levelKeys */
    public Set<class_5321<class_1937>> method_29435() {
        class_5321<class_2378<class_1937>> dimension = class_5321.method_29180(class_2960.method_60654("dimension"));
        return levels.keySet().stream().map(id -> class_5321.method_29179(dimension, id)).collect(Collectors.toCollection(java.util.LinkedHashSet::new));
    }

    /** getAdvancements */
    public class_2989 method_3851() {
        return advancements;
    }

    /** getProfileCache */
    public class_3312 method_3793() {
        return profileCache;
    }
}
