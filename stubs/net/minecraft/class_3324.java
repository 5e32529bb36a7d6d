// Stand-in for Minecraft's PlayerList (intermediary name class_3324): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_3324 {
    private final List<class_3222> players = new CopyOnWriteArrayList<>();

    /** getPlayers */
    public List<class_3222> method_14571() {
        return players;
    }
}
