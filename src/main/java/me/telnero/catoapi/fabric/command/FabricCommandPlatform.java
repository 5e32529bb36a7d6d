package me.telnero.catoapi.fabric.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import me.telnero.catoapi.command.platform.CommandPlatform;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;

/**
 * Server commands on Fabric API's command registration callback: every consumer is kept and
 * handed each dispatcher the game builds.
 */
public class FabricCommandPlatform implements CommandPlatform {
    private final List<Consumer<CommandDispatcher<class_2168>>> commands = new CopyOnWriteArrayList<>();

    public FabricCommandPlatform() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> commands.forEach(command -> command.accept(dispatcher)));
    }

    @Override
    public void registerCommand(Consumer<CommandDispatcher<class_2168>> command) {
        commands.add(command);
    }
}
