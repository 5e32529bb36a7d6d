package me.telnero.catoapi.spigot.testplugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.spigot.config.CatoConfig;
import me.telnero.catoapi.spigot.config.annotation.ConfigCategory;
import me.telnero.catoapi.spigot.config.annotation.ConfigField;
import me.telnero.catoapi.spigot.config.annotation.ConfigSync;

/** The test plugin's config: a synced greeting, a category, an enum, a list and a map, with the command /catotest. */
public class TestConfig extends CatoConfig {
    @ConfigField @ConfigSync
    public String greeting = "hello";

    @ConfigField @ConfigCategory("limits")
    public int limits_level = 3;

    @ConfigField @ConfigCategory("limits")
    public boolean pvp = false;

    @ConfigField
    public TestPlugin.Colour colour = TestPlugin.Colour.RED;

    @ConfigField
    public List<String> names = new ArrayList<>(List.of("ann", "bob"));

    @ConfigField
    public Map<String, Integer> prices = new LinkedHashMap<>(Map.of("apple", 2));

    /** Turned off and on by the sync test. */
    public volatile boolean syncing = true;

    public TestConfig(String path) {
        super(path);
    }

    @Override
    protected boolean canSync() {
        return syncing;
    }

    @Override
    protected String getCommandName() {
        return "catotest";
    }
}
