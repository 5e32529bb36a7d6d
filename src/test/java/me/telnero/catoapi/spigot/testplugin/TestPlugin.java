/*
 * A plugin that, when enabled, builds its config and licence in its data folder and registers
 * seven commands with the library's builder. Each command replies to the sender with text built
 * from its converted arguments, which the Spigot tests compare word for word.
 */
package me.telnero.catoapi.spigot.testplugin;

import me.telnero.catoapi.spigot.command.CatoCommands;
import me.telnero.catoapi.spigot.command.CommandBuilder;
import me.telnero.catoapi.spigot.license.CatoLicense;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * A plugin using the library's command builder, config and licence check, for the tests and for
 * trying the plugin host.
 */
public class TestPlugin extends JavaPlugin {

    public enum Colour { RED, GREEN, BLUE }

    /**
     * Public so that tests reach the live instance through JavaPlugin.getPlugin.
     */
    public TestConfig config;
    public CatoLicense license;

    @Override
    public void onEnable() {
        // init runs straight after construction, so catotest.json exists once enabling has
        // finished.
        config = new TestConfig(getDataFolder() + "/catotest.json");
        config.init();
        license = new CatoLicense(getDataFolder().getPath(), "catotest");
        license.init();
        // The executor gets the arguments in the order they are declared, already typed: int,
        // player, location, world, string. The optional note arrives as null when it is left out.
        CatoCommands.create("give2")
                .intArg("amount", 1, 64)
                .playerArg("target")
                .locationArg("pos")
                .worldArg("world")
                .greedyStringArg("note", true)
                .executes((sender, amount, target, pos, world, note) -> sender.sendMessage(
                        (amount + 1) + " " + target.getName() + " " + pos + " " + world.getName() + " " + note))
                .register();
        CatoCommands.create("paint")
                .enumArg("colour", Colour.class)
                .executes((sender, colour) -> sender.sendMessage("painted " + colour.name()))
                .register();
        // Prints the class name of the converted id, which shows that it arrives as the library's
        // resource-location type.
        CatoCommands.create("tag")
                .idArg("id")
                .executes((sender, id) -> sender.sendMessage(id.getClass().getSimpleName() + " " + id))
                .register();
        // Here the suggestions feed tab completion.
        CatoCommands.create("pick")
                .wordStringArg("fruit", c -> c.suggests("apple", "banana", "cherry"))
                .executes((sender, fruit) -> sender.sendMessage("picked " + fruit))
                .register();
        // The tests show that Steve has level 2 and Alex does not.
        CatoCommands.create("opcmd").permissionLevel(2).executes(sender -> sender.sendMessage("op ok")).register();
        CatoCommands.create("secret").permission("catotest.secret")
                .executes(sender -> sender.sendMessage("secret ok")).register();
        // Adds sub-commands in two ways: subCommand with a builder callback, and then with a
        // literal branch that getRoot turns back into its top node.
        CatoCommands.create("tools").aliases("t")
                .subCommand("ping", sub -> sub.executes(sender -> sender.sendMessage("pong")))
                .then(CommandBuilder.literal("echo").greedyStringArg("text")
                        .executes((sender, text) -> sender.sendMessage("echo " + text)).getRoot())
                .register();
    }
}
