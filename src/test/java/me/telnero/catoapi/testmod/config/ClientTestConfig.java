/*
 * A client-side config with a zoom number and a list of integer marks, stored as
 * testmod_client.json in the loader's config folder and edited through a client command.
 */
package me.telnero.catoapi.testmod.config;

import java.util.ArrayList;
import java.util.List;

import me.telnero.catoapi.config.CatoConfig;
import me.telnero.catoapi.config.annotation.ConfigField;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The test mod's client config, edited through the /tmclient client command.
 */
public class ClientTestConfig extends CatoConfig {
    @ConfigField
    public int zoom = 2;

    /**
     * Wrapped in an ArrayList because List.of alone gives an unmodifiable list.
     */
    @ConfigField
    public List<Integer> marks = new ArrayList<>(List.of(5, 7));

    public ClientTestConfig() {
        super(FabricLoader.getInstance().getConfigDir().resolve("testmod_client.json").toString());
    }

    @Override
    protected String getCommandName() {
        return "tmclient";
    }

    /**
     * Makes tmclient a client command.
     */
    @Override
    protected boolean isClientCommand() {
        return true;
    }
}
