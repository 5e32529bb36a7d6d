package me.telnero.catoapi.command.platform;

import com.mojang.brigadier.CommandDispatcher;

import java.util.function.Consumer;

import net.minecraft.class_2168;

/**
 * The loader's side of server commands: each registered consumer is handed the game's command
 * dispatcher.
 */
public interface CommandPlatform {
    void registerCommand(Consumer<CommandDispatcher<class_2168>> command);
}
