// Stand-in for Minecraft's LocalPlayer (intermediary name class_746): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
    public class_746(class_1937 level, GameProfile profile) {
        super(level, profile);
    }
}
