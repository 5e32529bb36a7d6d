package me.telnero.catoapi.command.platform;

import com.mojang.brigadier.CommandDispatcher;

import java.util.function.Consumer;

/**
 * The loader's side of client commands: each registered consumer is handed the client's command
 * dispatcher, whose source type is the loader's.
 */
public interface ClientCommandPlatform {
    <S> void registerClientCommand(Consumer<CommandDispatcher<S>> command);
}
