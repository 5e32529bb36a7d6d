// Stand-in for Minecraft's SoundManager (intermediary name class_1144): a plain stand-in so the project's code can run; not the game.
// Played sounds are kept in the list {@code played}.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_1144 {
    public final List<class_1109> played = new CopyOnWriteArrayList<>();

    /** play */
    public void method_4873(class_1109 sound) {
        played.add(sound);
    }
}
