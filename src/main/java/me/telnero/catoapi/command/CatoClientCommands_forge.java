/*
 * Holds client command builders until a ClientCommandPlatform exists. register hands a dispatcher
 * consumer straight to the platform when one is set and otherwise queues it. setPlatform replays
 * the queue in insertion order. All state is static and shared by every caller.
 */
package me.telnero.catoapi.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.telnero.catoapi.command.builder.ClientCommandBuilder_forge;
import me.telnero.catoapi.command.platform.ClientCommandPlatform;

public class CatoClientCommands_forge {
    private static ClientCommandPlatform platform;
    // Commands registered before a platform is set; flushed in setPlatform
    private static final List<Consumer> PENDING_COMMANDS = new ArrayList<>();

    /**
     * A null argument unsets the platform and leaves the queue as is, so later register calls
     * start queuing again.
     */
    public static void setPlatform(ClientCommandPlatform clientPlatform) {
        platform = clientPlatform;
        if (platform != null) {
            for (Consumer builder : PENDING_COMMANDS) {
                platform.registerClientCommand(builder);
            }
            // Emptying the queue after the replay keeps a later setPlatform from registering the
            // same builders a second time.
            PENDING_COMMANDS.clear();
        }
    }

    public static ClientCommandPlatform getPlatform() {
        return platform;
    }

    public static ClientCommandBuilder_forge create(String name) {
        return ClientCommandBuilder_forge.create(name);
    }

    public static <S> void register(Consumer<CommandDispatcher<S>> commandBuilder) {
        if (platform != null) {
            platform.registerClientCommand(commandBuilder);
        } else {
            PENDING_COMMANDS.add(commandBuilder);
        }
    }
}
