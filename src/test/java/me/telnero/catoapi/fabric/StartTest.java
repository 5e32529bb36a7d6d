/*
 * Starts a test FabricHost and checks that the mod's entrypoint ran: the platform reports Fabric,
 * the mod version matches fabric.mod.json, the config file exists, and Fabric callbacks reach the
 * mod's own events. Listeners on the lifecycle, join and quit events all record into one list, so
 * the final assertion checks the firing order across the whole session, from server start to
 * server stop.
 */
package me.telnero.catoapi.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import me.telnero.catoapi.config.packet.ConfigSyncPacket;
import me.telnero.catoapi.event.types.client.ClientGuiEvent;
import me.telnero.catoapi.event.types.client.ClientPlayerEvent;
import me.telnero.catoapi.event.types.common.LifecycleEvent;
import me.telnero.catoapi.event.types.common.PlayerEvent;
import me.telnero.catoapi.network.CatoNetwork;
import me.telnero.catoapi.platform.CatoPlatform;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.host.FabricHost;
import net.minecraft.class_332;
import net.minecraft.class_9779;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void hostStartsTheModAndBridgesLifecycleHudJoinAndQuit() throws Exception {
        List<Object> seen = new ArrayList<>();
        // These listeners are registered before FabricHost.start, which is what lets the first
        // expected entry, the server from SERVER_STARTED, be recorded.
        LifecycleEvent.SERVER_STARTED.register(seen::add);
        PlayerEvent.PLAYER_JOIN.register(seen::add);
        ClientPlayerEvent.CLIENT_PLAYER_QUIT.register(seen::add);
        LifecycleEvent.SERVER_STOPPED.register(seen::add);

        FabricHost host = FabricHost.start(new PrintStream(OutputStream.nullOutputStream()));
        assertTrue(CatoPlatform.isFabric());
        String version;
        // The expected version is read from the packaged fabric.mod.json, so the check follows
        // whatever version the build writes there.
        try (var reader = new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json"))) {
            version = JsonParser.parseReader(reader).getAsJsonObject().get("version").getAsString();
        }
        assertEquals(version, CatoPlatform.getMod("catoapi").getVersion());

        // CatoAPI.init() ran: its own config file is written and the config sync packet can be sent.
        assertTrue(Files.exists(CatoPlatform.getConfigFolder().resolve("catoapi.json")));
        List<Object> hud = new ArrayList<>();
        ClientGuiEvent.RENDER_HUD.register((graphics, delta) -> hud.add(graphics));
        class_332 graphics = new class_332();
        // Fires the Fabric HUD callback directly; the bridge must forward the very graphics object
        // to RENDER_HUD, which the list comparison then checks.
        HudRenderCallback.EVENT.invoker().onHudRender(graphics, new class_9779());
        assertEquals(List.of(graphics), hud);

        var player = host.join("Steve");
        var clientPlayer = host.client.field_1724;
        // Sends the config sync packet to the joined player; the test only needs this to complete
        // without throwing.
        CatoNetwork.sendToPlayer(player, new ConfigSyncPacket("none", null));
        host.leave();
        host.stop();

        MinecraftServer server = host.server;
        // Expected order: server started, player joined, the client's own player on quit, server
        // stopped; assertSame then checks that the join entry is the same player object, not
        // merely an equal one.
        assertEquals(List.of(server, player, clientPlayer, server), seen);
        assertSame(player, seen.get(1));
    }
}
