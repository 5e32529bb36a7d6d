/*
 * Checks that config fields marked for sync go from server to client in config sync packets, and
 * how a client keeps, drops and re-applies them. Before the test the network platform is wrapped,
 * so every server send on catoapi:config_sync is decoded into sent and still forwarded to the real
 * platform. The test then stops the server and replays the recorded packets into the client, as a
 * remote server would send them, editing the file on disk in between. Field values are watched
 * through the config object and its reloads counter.
 */
package me.telnero.catoapi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import me.telnero.catoapi.config.packet.ConfigSyncPacket;
import me.telnero.catoapi.network.CatoNetwork;
import me.telnero.catoapi.network.PacketTarget;
import me.telnero.catoapi.network.internal.PacketSerializer;
import me.telnero.catoapi.network.platform.NetworkPlatform;
import me.telnero.catoapi.testmod.config.ConfigTestMod;
import me.telnero.catoapi.testmod.config.TestConfig;

import net.fabricmc.host.FabricHost;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigSyncTest {
    static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("testmod.json");
    /** The config sync packets the server sent, as they went over the wire. */
    static final List<ConfigSyncPacket> sent = new CopyOnWriteArrayList<>();
    static FabricHost host;
    static TestConfig config;

    @BeforeAll
    static void start() throws IOException {
        Files.deleteIfExists(FILE);
        host = FabricHost.start(new PrintStream(OutputStream.nullOutputStream()));
        // The original platform is kept so the wrapper delegates every call to it.
        NetworkPlatform fabric = CatoNetwork.getPlatform();
        CatoNetwork.setPlatform(new NetworkPlatform() {
            public void registerReceiver(class_2960 channel, PacketTarget target, NetworkReceiver receiver) {
                fabric.registerReceiver(channel, target, receiver);
            }

            public void sendToServer(class_2960 channel, class_2540 buf) {
                fabric.sendToServer(channel, buf);
            }

            public void sendToPlayer(class_3222 player, class_2960 channel, class_2540 buf) {
                record(channel, buf);
                fabric.sendToPlayer(player, channel, buf);
            }

            public void sendToAllPlayers(Iterable<class_3222> players, class_2960 channel, class_2540 buf) {
                record(channel, buf);
                fabric.sendToAllPlayers(players, channel, buf);
            }

            private void record(class_2960 channel, class_2540 buf) {
                // Decodes from a copy so the buffer handed on to the real platform keeps its read
                // position.
                if (channel.toString().equals("catoapi:config_sync")) sent.add(PacketSerializer.decode(new class_2540(buf.copy()), ConfigSyncPacket.class));
            }
        });
        config = ConfigTestMod.config;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 50 times at 100 ms, about five seconds, then asserts once more so a timeout
        // fails the test.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) Thread.sleep(100);
        assertTrue(condition.getAsBoolean());
    }

    /** Edits the config file as a player would, with a time stamp the watcher sees as new. */
    static void editFile(String motd, boolean pvp, int secondsAhead) throws Exception {
        // The reload count is taken before writing, so only a reload after this edit ends the
        // wait.
        int reloads = config.reloads;
        // The patterns expect a space after each colon, e.g. "\"pvp\": true" becomes "\"pvp\":
        // false".
        Files.writeString(FILE, Files.readString(FILE).replaceAll("\"motd\": \"[^\"]*\"", "\"motd\": \"" + motd + "\"")
                .replaceAll("\"pvp\": \\w+", "\"pvp\": " + pvp));
        // Each call moves the time stamp further ahead (5 s, then 10 s), so the second edit is
        // newer than the first even within the same second.
        Files.setLastModifiedTime(FILE, FileTime.fromMillis(System.currentTimeMillis() + secondsAhead * 1000L));
        await(() -> config.reloads > reloads);
    }

    @Test
    void syncedFieldsGoToTheJoiningClientWhichKeepsThemOverItsFileUntilUnsyncedOrItLeaves() throws Exception {
        // The server sends the synced fields only; its own client in the same game keeps its values.
        host.join("Steve");
        // Only motd is in the packet, so it is the one synced field.
        assertEquals(List.of(new ConfigSyncPacket("testmod", "{\"motd\":\"Welcome\"}")), sent);
        assertFalse(config.isSyncedByServer());

        // canSync turning false unsyncs every player; turning true syncs them again.
        config.syncing = false;
        // Turning syncing off sends a second packet whose JSON is null, which clients take as an
        // unsync.
        await(() -> sent.size() == 2);
        assertEquals(new ConfigSyncPacket("testmod", null), sent.get(1));
        config.syncing = true;
        await(() -> sent.size() == 3);
        // Syncing again sends the same packet as the first join.
        assertEquals(sent.get(0), sent.get(2));

        // From here this game is a client of a remote server: no server runs in it, and its own
        // file says something else.
        host.stop();
        editFile("Local", true, 5);
        // With no server running the file edit applies in full.
        assertEquals("Local", config.motd);

        int reloads = config.reloads;
        // Replaying the first recorded packet to the client player makes this game act as a client
        // of a remote server.
        CatoNetwork.sendToPlayer(host.player, sent.get(0));
        assertTrue(config.isSyncedByServer());
        assertEquals("Welcome", config.motd);
        // Applying synced values counts as exactly one reload.
        assertEquals(reloads + 1, config.reloads);

        // A file edit takes effect except for the fields the server set.
        editFile("Local 2", false, 10);
        assertEquals("Welcome", config.motd);
        // pvp from the file applies while motd stays at the server's value.
        assertFalse(config.pvp);

        CatoNetwork.sendToPlayer(host.player, sent.get(1));
        assertFalse(config.isSyncedByServer());
        // The null packet releases motd back to the file's latest value.
        assertEquals("Local 2", config.motd);

        CatoNetwork.sendToPlayer(host.player, sent.get(2));
        assertEquals("Welcome", config.motd);
        host.leave();
        // Leaving the game drops the sync in the same way as the null packet.
        assertFalse(config.isSyncedByServer());
        assertEquals("Local 2", config.motd);
    }
}
