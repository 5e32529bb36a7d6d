/*
 * Starts one Bukkit host for all of its tests, after emptying the CatoTest data folder, and checks
 * the test plugin's config file, its /catotest command, its sync packet to players and its licence
 * check. Host, player, config and file are static and shared, so a test that edits the list or the
 * map resets it before it ends. The file's first contents are saved in defaults before any test
 * changes the file. Records from the Minecraft logger are collected in LOG so that the licence
 * test can wait for its warning.
 */
package me.telnero.catoapi.spigot.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Stream;

import me.telnero.catoapi.config.packet.ConfigSyncPacket;
import me.telnero.catoapi.network.annotation.CatoPacket;
import me.telnero.catoapi.network.internal.PacketSerializer;
import me.telnero.catoapi.spigot.config.annotation.ConfigField;
import me.telnero.catoapi.spigot.testplugin.TestConfig;
import me.telnero.catoapi.spigot.testplugin.TestPlugin;

import net.minecraft.class_2540;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.BukkitHost;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The test plugin's config (src/test: TestConfig) and licence, through the Bukkit host started once. */
class SpigotConfigTest {
    /**
     * The logger's handler fills this list and may run on another thread, so every read and write
     * locks on the list itself.
     */
    private static final List<String> LOG = new ArrayList<>();
    private static final Logger SERVER_LOGGER = Logger.getLogger("Minecraft");
    private static BukkitHost host;
    private static Player steve;
    private static TestConfig config;
    private static File file;
    private static String defaults;

    @BeforeAll
    static void start() throws Exception {
        // Uses fabric.gameDir when it is set and run otherwise. Wiping the folder makes the plugin
        // write its file afresh, so defaults holds only default values.
        File folder = new File(System.getProperty("fabric.gameDir", "run"), "plugins/CatoTest");
        if (folder.exists()) {
            try (Stream<java.nio.file.Path> files = Files.walk(folder.toPath())) {
                // Reverse order of the walked paths puts every entry before the folder that holds
                // it, so each folder is already empty when it is deleted.
                files.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            }
        }
        // The handler is added before the host starts, so messages logged while the plugin enables
        // are caught.
        SERVER_LOGGER.addHandler(new Handler() {
            @Override public void publish(LogRecord r) { synchronized (LOG) { LOG.add(r.getLevel() + " " + r.getMessage()); } }
            @Override public void flush() { }
            @Override public void close() { }
        });
        host = new BukkitHost();
        steve = host.join("Steve", true);
        config = JavaPlugin.getPlugin(TestPlugin.class).config;
        file = new File(folder, "catotest.json");
        // Read straight after startup, before any test has changed the file.
        defaults = Files.readString(file.toPath());
    }

    @AfterAll
    static void stop() {
        host.stop();
    }

    private static String plain(List<String> lines) {
        // Removes each § and the character after it, so colour codes drop out and only the message
        // text is compared.
        return String.join("\n", lines).replaceAll("§.", "");
    }

    private static JsonObject readFile() throws Exception {
        return JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times, 100 ms apart, so it waits about ten seconds at most and stops
        // early once the condition holds. The final assert fails the test if the condition never
        // held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(100);
        assertTrue(condition.getAsBoolean());
    }

    /** The player's last plugin message, read as the mod reads it: on its packet's channel, with its serializer. */
    private static ConfigSyncPacket lastSync(Player player) {
        // Only the newest message is read, so the caller sees the packet sent after the change it
        // has just made.
        Player.PluginMessage message = player.getPluginMessages().get(player.getPluginMessages().size() - 1);
        assertEquals(ConfigSyncPacket.class.getAnnotation(CatoPacket.class).id(), message.channel());
        class_2540 buf = new class_2540(Unpooled.wrappedBuffer(message.message()));
        ConfigSyncPacket packet = PacketSerializer.decode(buf, ConfigSyncPacket.class);
        // No bytes left over shows the decoder used exactly what was sent.
        assertEquals(0, buf.readableBytes());
        return packet;
    }

    @Test
    void fileIsWrittenWithDefaultsAndCategoriesAndItsEditsArePickedUp() throws Exception {
        // Compact JSON keeps key order. The category fields nest under limits, the enum is written
        // by name, and the list and map become an array and an object.
        assertEquals("{\"greeting\":\"hello\",\"limits\":{\"level\":3,\"pvp\":false},\"colour\":\"RED\","
                + "\"names\":[\"ann\",\"bob\"],\"prices\":{\"apple\":2}}", JsonParser.parseString(defaults).toString());

        JsonObject json = readFile();
        json.getAsJsonObject("limits").addProperty("level", 9);
        json.addProperty("colour", "BLUE");
        Files.writeString(file.toPath(), json.toString());
        // The modification time is moved two seconds forward so the file reads as changed. The
        // config then picks the edit up on its own, which is why await is needed.
        file.setLastModified(file.lastModified() + 2000);
        await(() -> config.limits_level == 9);
        assertEquals(TestPlugin.Colour.BLUE, config.colour);
    }

    @Test
    void typedCommandsGetAndSetFieldsAndEditListsAndMaps() throws Exception {
        // Unlike the later replies, this one is compared with its colour codes still in.
        assertEquals(List.of("§x§9§4§A§3§B§8The current value of §x§F§F§F§F§F§Egreeting §x§9§4§A§3§B§8is §x§F§F§F§F§F§E"
                + config.greeting + "§x§9§4§A§3§B§8."), host.type(steve, "/catotest greeting"));
        assertEquals("Successfully updated pvp to true.", plain(host.type(steve, "/catotest pvp true")));
        assertEquals("Successfully updated colour to GREEN.", plain(host.type(steve, "/catotest colour green")));
        // Setting a value by command also writes the file, with pvp nested under its limits
        // category and the enum stored by name.
        assertEquals(true, readFile().getAsJsonObject("limits").get("pvp").getAsBoolean());
        assertEquals("GREEN", readFile().get("colour").getAsString());

        assertEquals("Successfully added cy to names.", plain(host.type(steve, "/catotest names add cy")));
        assertEquals("Successfully removed ann from names.", plain(host.type(steve, "/catotest names remove ann")));
        // Removing an element that isn't there gives a message, not an error.
        assertEquals("Element zed not found in names.", plain(host.type(steve, "/catotest names remove zed")));
        assertEquals(List.of("bob", "cy"), config.names);
        // Reset brings back the declared defaults, which undoes this test's edits for the other
        // tests that share the config.
        assertEquals("Successfully reset names to default values.", plain(host.type(steve, "/catotest names reset")));
        assertEquals(List.of("ann", "bob"), config.names);

        assertEquals("Successfully set pear: 5 in prices.", plain(host.type(steve, "/catotest prices add pear 5")));
        assertEquals("Successfully removed key apple from prices.", plain(host.type(steve, "/catotest prices remove apple")));
        assertEquals(Map.of("pear", 5), config.prices);
        assertEquals("{\"pear\":5}", readFile().get("prices").toString());
        assertEquals("Successfully reset prices to default values.", plain(host.type(steve, "/catotest prices reset")));
        assertEquals(Map.of("apple", 2), config.prices);

        // Text that doesn't parse as an integer is refused, and the field keeps its old value.
        int level = config.limits_level;
        assertEquals("Invalid integer 'lots'", plain(host.type(steve, "/catotest limits_level lots")));
        assertEquals(level, config.limits_level);
    }

    @Test
    void syncedFieldsReachJoinedPlayersAsTheModsPacketAndTurningSyncOffUnsyncs() throws Exception {
        // Joining sends the sync packet, and it carries only greeting, the one @ConfigSync field.
        Player alex = host.join("Alex", false);
        assertEquals("{\"greeting\":\"" + config.greeting + "\"}", lastSync(alex).json());
        // The value takes both words, and the change is pushed to Alex even though Steve typed it.
        host.type(steve, "/catotest greeting hi there");
        ConfigSyncPacket sync = lastSync(alex);
        assertEquals("catotest", sync.syncId());
        assertEquals("{\"greeting\":\"hi there\"}", sync.json());

        // While canSync returns false, the next packet still names the config but its json is
        // null. await covers the time until that packet is sent.
        config.syncing = false;
        await(() -> lastSync(alex).json() == null);
        assertEquals("catotest", lastSync(alex).syncId());
        config.syncing = true;
        await(() -> lastSync(alex).json() != null);
    }

    /** A config with a boxed number, a short and a nested object, in its own file. */
    static class FileConfig extends CatoConfig {
        @ConfigField
        public Integer maxPlayers = 10;

        @ConfigField
        public short volume = 1;

        @ConfigField
        public Home home = new Home();

        /**
         * Uses file, so it can only be built once start has run. Its values.json sits beside
         * catotest.json.
         */
        FileConfig() {
            super(new File(file.getParentFile(), "values.json").getPath());
        }
    }

    public static class Home {
        public int x = 1;
    }

    @Test
    void fileValuesAreReadAndAnUnreadableObjectOrFileKeepsTheValues() throws Exception {
        File values = new File(file.getParentFile(), "values.json");
        // home.x is a string where an int is expected, so home keeps x at 1 while maxPlayers and
        // volume are still read.
        Files.writeString(values.toPath(), "{\"maxPlayers\":20,\"volume\":4,\"home\":{\"x\":\"far\"}}");
        FileConfig read = new FileConfig();
        read.init();
        assertEquals(20, read.maxPlayers);
        assertEquals(4, read.volume);
        assertEquals(1, read.home.x);

        // The text doesn't parse, so every field keeps its default. The set below then writes the
        // whole config back over the broken text.
        Files.writeString(values.toPath(), "{ broken");
        FileConfig broken = new FileConfig();
        broken.init();
        // The cast is needed because the field is a short.
        broken.set("volume", (short) 2);
        assertEquals(JsonParser.parseString("{\"maxPlayers\":10,\"volume\":2,\"home\":{\"x\":1}}"),
                JsonParser.parseString(Files.readString(values.toPath())));
    }

    @Test
    void licenceWithABlankOrAMadeUpKeyEndsInvalidAndLogsWhy() throws Exception {
        var license = JavaPlugin.getPlugin(TestPlugin.class).license;
        // Written as the handler records it: the level name, a space, then the message.
        String refused = "WARNING ⚠️ Invalid or unregistered license for: catotest";
        await(() -> { synchronized (LOG) { return LOG.contains(refused); } });
        assertFalse(license.isValid());
        // After init, a blank key is held as the empty string.
        assertEquals("", license.license);

        synchronized (LOG) { LOG.clear(); }
        // Setting the key starts a new check. Besides the warning again, checking this key logs a
        // SEVERE error.
        license.set("license", "MADE-UP-KEY-1234");
        await(() -> { synchronized (LOG) { return LOG.contains(refused); } });
        assertFalse(license.isValid());
        synchronized (LOG) { assertTrue(LOG.stream().anyMatch(l -> l.startsWith("SEVERE Error verifying license: ")), LOG.toString()); }
    }
}
