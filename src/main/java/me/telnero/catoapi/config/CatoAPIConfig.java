package me.telnero.catoapi.config;

import me.telnero.catoapi.config.annotation.ConfigField;
import me.telnero.catoapi.platform.CatoPlatform;

/**
 * The library's own settings, in catoapi.json of the config folder.
 */
public class CatoAPIConfig extends CatoConfig {

    public static final CatoAPIConfig INSTANCE = new CatoAPIConfig();

    /** Plays the click sounds of the config screens. */
    @ConfigField
    public boolean uiSounds = true;

    private CatoAPIConfig() {
        super(CatoPlatform.getConfigFolder().resolve("catoapi.json").toString());
    }

    @Override
    protected boolean hasConfigScreen() {
        return true;
    }
}
