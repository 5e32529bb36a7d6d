// Stand-in for CommandAPI's LocationArgument: three coordinates, each a number or "~"/"~n" relative to the sender, in the sender's world.
package me.telnero.catoapi.spigot.libs.commandapi.arguments;

import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;

public class LocationArgument extends Argument<Location> {
    public LocationArgument(String nodeName) {
        super(nodeName);
    }

    @Override
    public Location parse(Reader in, CommandSender sender) throws WrapperCommandSyntaxException {
        // A sender that is not an entity, such as the console, fails this cast, while vanilla
        // resolves "~" against the command source's position.
        Location origin = ((Entity) sender).getLocation();
        double[] base = {origin.getX(), origin.getY(), origin.getZ()};
        double[] xyz = new double[3];
        for (int i = 0; i < 3; i++) {
            if (!in.canRead()) throw new WrapperCommandSyntaxException("Incomplete location (expected 3 coordinates)");
            String word = in.readWord();
            // Vanilla's caret local coordinates are not handled here, so "^1" fails as an invalid
            // coordinate.
            boolean relative = word.startsWith("~");
            String number = relative ? word.substring(1) : word;
            if (relative && number.isEmpty()) {
                xyz[i] = base[i];
                continue;
            }
            if (!number.matches("-?(\\d+\\.?\\d*|\\.\\d+)")) {
                throw new WrapperCommandSyntaxException("Invalid coordinate '" + word + "'");
            }
            xyz[i] = Double.parseDouble(number) + (relative ? base[i] : 0);
        }
        return new Location(origin.getWorld(), xyz[0], xyz[1], xyz[2]);
    }
}
