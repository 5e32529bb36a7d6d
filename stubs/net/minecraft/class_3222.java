// Stand-in for Minecraft's ServerPlayer (intermediary name class_3222): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3222 extends class_1657 {
    /** The op level the server gives this player (0 for a non-op), as its command source has it. */
    public int permissionLevel;

    public class_3222(class_3218 level, GameProfile profile) {
        super(level, profile);
    }

    /** serverLevel */
    public class_3218 method_51469() {
        return (class_3218) level;
    }

    /** sendSystemMessage */
    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }
}
