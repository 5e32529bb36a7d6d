package me.telnero.catoapi.testmod.config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.config.CatoConfig;
import me.telnero.catoapi.config.annotation.ConfigCategory;
import me.telnero.catoapi.config.annotation.ConfigField;
import me.telnero.catoapi.config.annotation.ConfigSync;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The test mod's server config: a synced text, a number in a category, a toggle, an enum, a list
 * and a map, with the /tmconfig command and a config screen.
 */
public class TestConfig extends CatoConfig {
    public enum Mode { SURVIVAL, CREATIVE, ADVENTURE }

    @ConfigField
    @ConfigSync
    public String motd = "Welcome";

    @ConfigField
    @ConfigCategory("limits")
    public int limits_maxHomes = 3;

    @ConfigField
    public boolean pvp = true;

    @ConfigField
    public Mode mode = Mode.SURVIVAL;

    @ConfigField
    public List<String> worlds = new ArrayList<>(List.of("overworld"));

    @ConfigField
    public Map<String, Integer> kits = new LinkedHashMap<>(Map.of("starter", 1));

    /** Turned off by tests to stop the sync. */
    public volatile boolean syncing = true;
    public volatile int reloads;

    public TestConfig() {
        super(FabricLoader.getInstance().getConfigDir().resolve("testmod.json").toString());
    }

    @Override
    protected String getCommandName() {
        return "tmconfig";
    }

    @Override
    protected boolean hasConfigScreen() {
        return true;
    }

    @Override
    protected boolean canSync() {
        return syncing;
    }

    @Override
    protected boolean canLoad() {
        return true;
    }

    @Override
    protected void onReload() {
        reloads++;
    }
}
