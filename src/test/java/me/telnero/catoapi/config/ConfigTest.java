/*
 * Covers the file side of the config system and the /tmconfig and /tmclient commands. Before any
 * test both files are deleted, the host is started, the player given level 2, and the file the
 * host wrote is read as the first snapshot. Extra config subclasses with their own files exercise
 * a null text, boxed and small numbers, a nested object and a broken file. The command tests share
 * the test mod config, so their edits to motd, pvp and the collections stay in its file, and the
 * list and map tests end with reset.
 */
package me.telnero.catoapi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.List;

import me.telnero.catoapi.config.annotation.ConfigField;
import me.telnero.catoapi.config.annotation.ConfigSync;
import me.telnero.catoapi.testmod.config.ConfigTestMod;
import me.telnero.catoapi.testmod.config.TestConfig;

import net.fabricmc.host.FabricHost;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest {
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("testmod.json");
    static final Path CLIENT_FILE = FabricLoader.getInstance().getConfigDir().resolve("testmod_client.json");
    static FabricHost host;
    static TestConfig config;
    static JsonObject written;

    @BeforeAll
    static void start() throws IOException {
        Files.deleteIfExists(FILE);
        Files.deleteIfExists(CLIENT_FILE);
        host = FabricHost.start(new PrintStream(out, true));
        host.join("Steve").permissionLevel = 2;
        config = ConfigTestMod.config;
        // The snapshot is taken here, before any test edits the file, so the defaults can be
        // checked whatever the test order.
        written = read(FILE);
    }

    /** Types a line at the host and returns the chat lines it printed. */
    static List<String> type(String line) {
        out.reset();
        host.type(line);
        return out.toString().lines().filter(l -> l.startsWith("[chat] ")).map(l -> l.substring(7)).toList();
    }

    static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void theFileIsWrittenWithTheDefaultsUnderTheirCategoriesAndAnEditIsPickedUp() throws Exception {
        // A category prefix becomes a nested object: the field limits_maxHomes is stored as
        // "limits": {"maxHomes": 3}.
        assertEquals(JsonParser.parseString("{\"motd\":\"Welcome\",\"limits\":{\"maxHomes\":3},\"pvp\":true,\"mode\":\"SURVIVAL\","
                + "\"worlds\":[\"overworld\"],\"kits\":{\"starter\":1}}"), written);

        int reloads = config.reloads;
        JsonObject edited = read(FILE);
        edited.getAsJsonObject("limits").addProperty("maxHomes", 8);
        edited.addProperty("mode", "ADVENTURE");
        Files.writeString(FILE, edited.toString());
        // The time stamp is set five seconds ahead so the file watcher sees a change, then the
        // loop polls up to about five seconds.
        Files.setLastModifiedTime(FILE, FileTime.fromMillis(System.currentTimeMillis() + 5000));
        for (int i = 0; i < 50 && config.reloads == reloads; i++) Thread.sleep(100);

        // One edit must cause exactly one reload.
        assertEquals(reloads + 1, config.reloads);
        assertEquals(8, config.limits_maxHomes);
        assertEquals(TestConfig.Mode.ADVENTURE, config.mode);
    }

    /** A config with a text that is null, a boxed number and a byte. */
    static class BoxedConfig extends CatoConfig {
        static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("testmod_boxed.json");

        @ConfigField
        public String nickname = null;

        @ConfigField
        public Integer maxPlayers = 10;

        @ConfigField
        public byte level = 1;

        BoxedConfig() {
            super(FILE.toString());
        }
    }

    @Test
    void aNullTextABoxedNumberAndAByteAreSavedAndLoadedBack() throws IOException {
        Files.deleteIfExists(BoxedConfig.FILE);
        BoxedConfig first = new BoxedConfig();
        first.init();
        // Each set writes the file at once; the null nickname has no key in it.
        first.set("maxPlayers", 20);
        first.set("level", (byte) 5);
        assertEquals(JsonParser.parseString("{\"maxPlayers\":20,\"level\":5}"), read(BoxedConfig.FILE));

        BoxedConfig second = new BoxedConfig();
        second.init();
        // A missing key leaves the field null, while maxPlayers and level come back from the file.
        assertNull(second.nickname);
        assertEquals(20, second.maxPlayers);
        assertEquals(5, second.level);
    }

    /** A config with a synced short and a nested object. */
    static class NestedConfig extends CatoConfig {
        static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("testmod_nested.json");

        @ConfigField
        @ConfigSync
        public short volume = 1;

        @ConfigField
        public Home home = new Home();

        NestedConfig() {
            super(FILE.toString());
        }
    }

    public static class Home {
        public int x = 1;
    }

    @Test
    void aSyncedShortArrivesAndAnUnreadableObjectOrFileKeepsTheValues() throws IOException {
        // "far" cannot be read as an int, so home keeps its default x of 1 while volume still
        // loads as 4.
        Files.writeString(NestedConfig.FILE, "{\"volume\":4,\"home\":{\"x\":\"far\"}}");
        NestedConfig server = new NestedConfig();
        server.init();
        assertEquals(4, server.volume);
        assertEquals(1, server.home.x);
        NestedConfig client = new NestedConfig();
        // A config that never read its file takes the short from the server's synced JSON.
        client.applySyncedValues(server.getSyncedFieldsAsJson());
        assertEquals(4, client.volume);

        Files.writeString(NestedConfig.FILE, "{ broken");
        NestedConfig broken = new NestedConfig();
        // The broken file is not read; defaults stay and the next set rewrites the whole file.
        broken.init();
        broken.set("volume", (short) 2);
        assertEquals(JsonParser.parseString("{\"volume\":2,\"home\":{\"x\":1}}"), read(NestedConfig.FILE));
    }

    @Test
    void typedCommandsGetAndSetAFieldAndABadValueIsRefused() throws IOException {
        assertEquals(List.of("The current value of motd is Welcome."), type("/tmconfig motd"));
        // The value is everything after the field name, spaces included.
        assertEquals(List.of("Successfully updated motd to Hello there."), type("/tmconfig motd Hello there"));
        assertEquals(List.of("Successfully updated pvp to false."), type("/tmconfig pvp false"));
        assertEquals("Hello there", config.motd);
        assertEquals("Hello there", read(FILE).get("motd").getAsString());
        assertEquals(false, read(FILE).get("pvp").getAsBoolean());

        assertEquals(List.of("Invalid value: purple"), type("/tmconfig mode purple"));
        // The error echo is cut and starts with "..." rather than showing the whole typed line.
        assertEquals(List.of("Expected integer", "..._maxHomes x<--[HERE]"),
                type("/tmconfig limits_maxHomes x"));
    }

    @Test
    void listItemsAndMapEntriesAreAddedRemovedAndReset() throws IOException {
        assertEquals(List.of("Successfully added the nether to worlds."), type("/tmconfig worlds add the nether"));
        assertEquals(List.of("Successfully removed overworld from worlds."), type("/tmconfig worlds remove overworld"));
        // Removing a missing element reports it and writes nothing.
        assertEquals(List.of("Element nowhere not found in worlds."), type("/tmconfig worlds remove nowhere"));
        assertEquals(List.of("The current value of worlds is [the nether]."), type("/tmconfig worlds"));
        assertEquals("[\"the nether\"]", read(FILE).get("worlds").toString());
        assertEquals(List.of("Successfully reset worlds to default values."), type("/tmconfig worlds reset"));
        // reset restores the default list ["overworld"].
        assertEquals(List.of("overworld"), config.worlds);

        // For a map, add takes a key and then a value parsed to the value type.
        assertEquals(List.of("Successfully set pvp: 3 in kits."), type("/tmconfig kits add pvp 3"));
        assertEquals(List.of("Successfully removed key starter from kits."), type("/tmconfig kits remove starter"));
        assertEquals(List.of("Key nope not found in kits."), type("/tmconfig kits remove nope"));
        assertEquals("{\"pvp\":3}", read(FILE).get("kits").toString());
        assertEquals(List.of("Successfully reset kits to default values."), type("/tmconfig kits reset"));
        assertEquals("{\"starter\":1}", read(FILE).get("kits").toString());
    }

    @Test
    void theClientCommandVariantEditsTheClientConfig() throws IOException {
        assertEquals(List.of("Successfully updated zoom to 4."), type("/tmclient zoom 4"));
        assertEquals(List.of("Successfully added 9 to marks."), type("/tmclient marks add 9"));
        // 0 is no element of [5, 7, 9], so it is taken as an index.
        assertEquals(List.of("Successfully removed 0 from marks."), type("/tmclient marks remove 0"));
        // Starting from [5, 7], adding 9 gives [5, 7, 9] and removing index 0 leaves [7, 9].
        assertEquals(JsonParser.parseString("{\"zoom\":4,\"marks\":[7,9]}"), read(CLIENT_FILE));
        assertEquals(List.of("Successfully reset marks to default values."), type("/tmclient marks reset"));
        assertEquals(List.of(5, 7), ConfigTestMod.clientConfig.marks);
        // Replies to the client command are printed but never added to the server player's chat
        // list.
        assertTrue(host.player.chat.stream().noneMatch(c -> c.getString().contains("zoom")));
    }
}
