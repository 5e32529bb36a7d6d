/*
 * Registry for builders typed to CommandDispatcher<CommandSourceStack>. register forwards each
 * builder to the CommandPlatform_forge once one is set and otherwise buffers it. setPlatform
 * stores the platform and replays the buffer in order. Both the platform and the buffer are
 * static, shared by every caller.
 */
package me.telnero.catoapi.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.telnero.catoapi.command.builder.CommandBuilder_forge;
import me.telnero.catoapi.command.platform.CommandPlatform_forge;

import net.minecraft.commands.CommandSourceStack;

public class CatoCommands_forge {
    private static CommandPlatform_forge platform;
    // Commands registered before a platform is set; flushed in setPlatform
    private static final List<Consumer<CommandDispatcher<CommandSourceStack>>> PENDING_COMMANDS = new ArrayList<>();

    /**
     * Builders queued before this call reach the new platform in the order register received them.
     * Passing null clears the platform and keeps the queue.
     */
    public static void setPlatform(CommandPlatform_forge cmdPlatform) {
        platform = cmdPlatform;
        if (platform != null) {
            for (Consumer<CommandDispatcher<CommandSourceStack>> builder : PENDING_COMMANDS) {
                platform.registerCommand(builder);
            }
            // Clearing here means a second non-null setPlatform does not replay builders that were
            // already registered.
            PENDING_COMMANDS.clear();
        }
    }

    public static CommandPlatform_forge getPlatform() {
        return platform;
    }

    /**
     * Only forwards to CommandBuilder_forge.create; it neither registers nor queues anything by
     * itself.
     */
    public static CommandBuilder_forge create(String name) {
        return CommandBuilder_forge.create(name);
    }

    public static void register(Consumer<CommandDispatcher<CommandSourceStack>> commandBuilder) {
        if (platform != null) {
            platform.registerCommand(commandBuilder);
        } else {
            PENDING_COMMANDS.add(commandBuilder);
        }
    }
}
