// Stand-in for CommandAPI's WorldArgument: a loaded world by name.
package me.telnero.catoapi.spigot.libs.commandapi.arguments;

import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class WorldArgument extends Argument<World> {
    public WorldArgument(String nodeName) {
        super(nodeName);
    }

    @Override
    public World parse(Reader in, CommandSender sender) throws WrapperCommandSyntaxException {
        String name = in.readWord();
        // Looks up a Bukkit world by name, unlike CommandAPI's WorldArgument, which takes a
        // dimension key such as minecraft:overworld.
        World world = Bukkit.getServer().getWorld(name);
        if (world == null) throw new WrapperCommandSyntaxException("Unknown world '" + name + "'");
        return world;
    }
}
