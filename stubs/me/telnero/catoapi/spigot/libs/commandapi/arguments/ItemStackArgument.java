// Stand-in for CommandAPI's ItemStackArgument: an item id ("diamond" or "minecraft:diamond") as a stack of one.
package me.telnero.catoapi.spigot.libs.commandapi.arguments;

import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class ItemStackArgument extends Argument<ItemStack> {
    public ItemStackArgument(String nodeName) {
        super(nodeName);
    }

    @Override
    public ItemStack parse(Reader in, CommandSender sender) throws WrapperCommandSyntaxException {
        String id = in.readWord();
        // Material.matchMaterial ignores case, so "DIAMOND" is accepted here, while data
        // components in brackets after the id, which vanilla accepts, fail as an unknown item.
        Material type = Material.matchMaterial(id);
        if (type == null) throw new WrapperCommandSyntaxException("Unknown item '" + id + "'");
        return new ItemStack(type, 1);
    }
}
