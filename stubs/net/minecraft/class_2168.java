// Stand-in for Minecraft's CommandSourceStack (intermediary name class_2168): a plain stand-in so the project's code can run; not the game.
// Who runs a command: a player (with the op level the server gives them) or the console (level 4).
// Replies go to the player's chat, or to standard output for the console.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    final MinecraftServer server;
    final class_3222 player;
    private final int permissionLevel;

    /** A player's source. */
    public class_2168(class_3222 player) {
        this.server = player.method_51469().method_8503();
        this.player = player;
        this.permissionLevel = player.permissionLevel;
    }

    /** The console's source. */
    public class_2168(MinecraftServer server) {
        this.server = server;
        this.player = null;
        this.permissionLevel = 4;
    }

    /** getServer */
    public MinecraftServer method_9211() {
        return server;
    }

    /** hasPermission */
    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    /** sendSuccess */
    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        send(message.get());
    }

    /** sendFailure: the message in red. */
    public void method_9213(class_2561 message) {
        send(message.method_27661().method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(0xFF5555))));
    }

    private void send(class_2561 message) {
        if (player != null) player.method_43496(message);
        else System.out.println("[console] " + message.getString());
    }
}
