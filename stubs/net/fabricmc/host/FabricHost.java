// The host's part, standing in for the game that loads Fabric mods: finds every fabric.mod.json on the
// classpath, calls the "main" then "client" entrypoints, starts the stand-in server, lets one player join,
// reads typed lines from standard input, prints what the player sees in chat, and on end of input lets the
// player leave and stops the server.
package net.fabricmc.host;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.impl.command.client.ClientCommandInternals;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_634;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public final class FabricHost {
    /** The running host: the networking stand-ins send as its joined player. */
    public static FabricHost running;
    public final MinecraftServer server = new MinecraftServer();
    public final class_310 client = class_310.method_1551();
    public class_3222 player;
    private final PrintStream out;
    private int shownServer;
    private int shownClient;

    private FabricHost(PrintStream out) {
        this.out = out;
    }

    public static FabricHost start(PrintStream out) {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        FabricHost host = running = new FabricHost(out);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(host.server);
        loader.getAllMods().forEach(mod -> out.println("[host] started " + mod.getMetadata().getId() + " " + mod.getMetadata().getVersion().getFriendlyString()));
        out.println("[host] server started");
        return host;
    }

    public class_3222 join(String name) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name);
        player = new class_3222(server.method_30002(), profile);
        server.method_3760().method_14571().add(player);
        server.method_3793().add(profile);
        client.field_1724 = new class_746(new class_1937(null), profile);
        ClientCommandInternals.createDispatcher();
        shownServer = shownClient = 0;
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
        out.println("[host] " + name + " joined");
        return player;
    }

    /** Handles one typed line ("/..." runs as the player's command: a client command first, else on the server), then prints what the player was shown since the last line. */
    public void type(String line) {
        if (line.startsWith("/") && !ClientCommandInternals.executeCommand(line.substring(1))) {
            server.method_3734().performPrefixedCommand(new class_2168(player), line);
        }
        printChat();
    }

    public void printChat() {
        shownServer = print(player, shownServer);
        shownClient = print(client.field_1724, shownClient);
    }

    private int print(class_1657 who, int shown) {
        if (who == null) return shown;
        for (; shown < who.chat.size(); shown++) out.println("[chat] " + who.chat.get(shown).getString());
        return shown;
    }

    public void leave() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), client);
        client.field_1724 = null;
        server.method_3760().method_14571().remove(player);
        out.println("[host] " + player.method_7334().getName() + " left");
        player = null;
    }

    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
        out.println("[host] server stopped");
    }

    public static void main(String[] args) throws IOException {
        FabricHost host = start(System.out);
        // The player owns the world, with cheats on: an op at the top level.
        host.join(args.length > 0 ? args[0] : "Player").permissionLevel = 4;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            host.type(line.strip());
        }
        host.leave();
        host.stop();
    }
}
