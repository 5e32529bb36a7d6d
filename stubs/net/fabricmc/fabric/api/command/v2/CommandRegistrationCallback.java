// Stand-in for Fabric API's command registration callback: called with every server command dispatcher the game builds.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;

public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>(all -> (dispatcher, registryAccess, environment) -> all.forEach(l -> l.register(dispatcher, registryAccess, environment)));

    void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment);
}
