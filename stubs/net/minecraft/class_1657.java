// Stand-in for Minecraft's Player (intermediary name class_1657): a plain stand-in so the project's code can run; not the game.
// What the player is shown in chat is kept in the list {@code chat}.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_1657 extends class_1297 {
    private final GameProfile profile;
    public final List<class_2561> chat = new CopyOnWriteArrayList<>();
    private final List<class_1293> effects = new ArrayList<>();

    public class_1657(class_1937 level, GameProfile profile) {
        super(level);
        this.profile = profile;
    }

    /** getGameProfile */
    public GameProfile method_7334() {
        return profile;
    }

    /** getUUID */
    public UUID method_5667() {
        return profile.getId();
    }

    /** displayClientMessage */
    public void method_7353(class_2561 message, boolean overlay) {
        chat.add(message);
    }

    /** getActiveEffects: the list effects are added to. */
    public Collection<class_1293> method_6026() {
        return effects;
    }
}
