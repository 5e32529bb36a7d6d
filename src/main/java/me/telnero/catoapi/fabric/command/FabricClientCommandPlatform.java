package me.telnero.catoapi.fabric.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import me.telnero.catoapi.command.platform.ClientCommandPlatform;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

/**
 * Client commands on Fabric API's client command registration callback: every consumer is kept and
 * handed each client dispatcher, whose source is Fabric's client command source.
 */
public class FabricClientCommandPlatform implements ClientCommandPlatform {
    private final List<Consumer<CommandDispatcher<FabricClientCommandSource>>> commands = new CopyOnWriteArrayList<>();

    public FabricClientCommandPlatform() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> commands.forEach(command -> command.accept(dispatcher)));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <S> void registerClientCommand(Consumer<CommandDispatcher<S>> command) {
        commands.add((Consumer) command);
    }
}
