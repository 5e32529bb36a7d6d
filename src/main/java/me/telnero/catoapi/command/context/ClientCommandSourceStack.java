package me.telnero.catoapi.command.context;

import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * What a client command's executor receives: the loader's own command source, and the client
 * player, through whom replies go to the player's chat.
 */
public class ClientCommandSourceStack {
    private final Object source;

    public ClientCommandSourceStack(Object source) {
        this.source = source;
    }

    /** The client player, or null when not in a world. */
    public class_746 getPlayer() {
        return class_310.method_1551().field_1724;
    }
}
