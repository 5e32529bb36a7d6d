/*
 * Drives config screens as a player would: each is opened through the loader's modmenu entrypoint,
 * then buttons are clicked and text boxes filled through the Player helpers, and the config object
 * and the JSON on disk are checked. Both config files are deleted before the host starts, so the
 * mod configs begin from their defaults. The tests share the test mod's config object and its
 * file. A nested config class with its own file covers an unset Boolean, an enum list and a
 * Boolean-keyed map.
 */
package me.telnero.catoapi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.config.annotation.ConfigField;
import me.telnero.catoapi.gui.Player;
import me.telnero.catoapi.testmod.config.ConfigTestMod;
import me.telnero.catoapi.testmod.config.TestConfig;

import net.fabricmc.host.FabricHost;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("testmod.json");
    static final Path API_FILE = FabricLoader.getInstance().getConfigDir().resolve("catoapi.json");
    /**
     * Blank screen set before each config screen opens; Save and Cancel are both expected to bring
     * it back.
     */
    static final class_437 parent = new class_437();
    static TestConfig config;

    @BeforeAll
    static void start() throws IOException {
        Files.deleteIfExists(FILE);
        Files.deleteIfExists(API_FILE);
        FabricHost.start(new PrintStream(OutputStream.nullOutputStream())).join("Steve");
        config = ConfigTestMod.config;
    }

    /** Opens a mod's config screen over the parent as Mod Menu's config button does, through the loader's modmenu entrypoints. */
    static void open(String modId) {
        class_310.method_1551().method_1507(parent);
        // The first modmenu entrypoint serves both cases: "catoapi" gets its own screen factory,
        // any other id is looked up in the provided factories map, which throws on an id it lacks.
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        class_310.method_1551().method_1507(modId.equals("catoapi")
                ? api.getModConfigScreenFactory().create(parent)
                : api.getProvidedConfigScreenFactories().get(modId).create(parent));
        assertInstanceOf(CatoConfigScreen.class, Player.screen());
    }

    /** The nth text box of the open screen (the config screen's search box is the first). */
    static class_342 box(int n) {
        // Widgets are filtered to text boxes and the first n skipped, so box(0) is the search box
        // and box(1) the first field box after it.
        return (class_342) Player.screen().method_25396().stream().filter(w -> w instanceof class_342).skip(n).findFirst().orElseThrow();
    }

    static void replaceText(class_342 box, String text) {
        Player.click(box);
        // Ctrl+A selects the box's current text so the typed text replaces it instead of being
        // appended.
        Player.key(Player.A, Player.CTRL);
        Player.type(text);
    }

    /** Types the query into the search box key by key: each key rebuilds the screen's widgets. */
    static void search(String query) {
        replaceText(box(0), query);
    }

    /** Clicks the sidebar row of the nth category. */
    static void category(int n) {
        // Rows sit 26 apart in y: for n = 1 the click lands at x 20, y 32 + 10 + 26 + 11 = 79.
        Player.screen().method_25402(new class_11909(20, 32 + 10 + n * 26 + 11, 0, 0), false);
    }

    @Test
    void aNumberAToggleAndTheListAreEditedAndSaveWritesTheFile() throws IOException {
        open("testmod");
        Player.click(Player.button("ON"));
        // The enum button cycles on click, so SURVIVAL becomes CREATIVE and the label changes with
        // it.
        Player.click(Player.button("◀  SURVIVAL  ▶"));
        assertEquals("◀  CREATIVE  ▶", Player.button("◀  CREATIVE  ▶").method_25369().getString());

        Player.click(Player.button("Edit list (1)"));
        assertInstanceOf(CatoListEditScreen.class, Player.screen());
        Player.click(Player.button("Add item"));
        replaceText(box(1), "the_end");
        Player.click(Player.button("Done"));
        assertInstanceOf(CatoConfigScreen.class, Player.screen());
        Player.button("Edit list (2)");
        Player.button("OFF");

        category(1);
        replaceText(box(1), "12");
        // A typed number is held by the screen, not written to the config, until Save: maxHomes
        // still reads 3 here.
        assertEquals(3, config.limits_maxHomes);

        Player.click(Player.button("Save"));
        assertSame(parent, Player.screen());
        assertEquals(12, config.limits_maxHomes);
        assertFalse(config.pvp);
        assertEquals(TestConfig.Mode.CREATIVE, config.mode);
        assertEquals(List.of("overworld", "the_end"), config.worlds);
        // Both sides are parsed, so the comparison is between JSON trees and ignores whitespace
        // and key order.
        assertEquals(JsonParser.parseString("{\"motd\":\"Welcome\",\"limits\":{\"maxHomes\":12},\"pvp\":false,\"mode\":\"CREATIVE\","
                + "\"worlds\":[\"overworld\",\"the_end\"],\"kits\":{\"starter\":1}}"), JsonParser.parseString(Files.readString(FILE)));

        open("catoapi");
        // On the catoapi screen the one toggle starts ON; clicking it makes uiSounds false, which
        // is the only key in the saved file.
        Player.click(Player.button("ON"));
        Player.click(Player.button("Save"));
        assertEquals(JsonParser.parseString("{\"uiSounds\":false}"),
                JsonParser.parseString(Files.readString(API_FILE)));
    }

    @Test
    void searchNarrowsTheFieldsAndCancelLeavesTheFile() throws IOException {
        // The file text is captured first so Cancel can be shown to leave it byte for byte
        // unchanged.
        String before = Files.readString(FILE);
        open("testmod");
        assertTrue(Player.drawnText().containsAll(List.of("Test mod settings", "General", "Limits", "Message of the day", "Player fights", "Worlds")));

        // Upper-case "FIGHTS" still finds "Player fights", so the search ignores case and hides
        // non-matching fields.
        search("FIGHTS");
        List<String> shown = Player.drawnText();
        assertTrue(shown.contains("Player fights"));
        assertFalse(shown.contains("Message of the day") || shown.contains("Worlds"));

        // A translated label is found too, in the category selected.
        search("most");
        category(1);
        assertTrue(Player.drawnText().contains("Most homes"));

        replaceText(box(1), "40");
        Player.click(Player.button("Cancel"));
        assertSame(parent, Player.screen());
        assertEquals(before, Files.readString(FILE));
        // Cancel drops the typed 40, so the config field keeps whatever value it had before.
        assertTrue(config.limits_maxHomes != 40);
    }

    /** A mod config with an unset Boolean, a list of enums and a map keyed by booleans. */
    public static class EdgeConfig extends CatoConfig {
        static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("testmod_edge.json");

        @ConfigField
        public Boolean sounds;

        @ConfigField
        public List<TestConfig.Mode> modes = new ArrayList<>(List.of(TestConfig.Mode.SURVIVAL));

        @ConfigField
        public Map<Boolean, Integer> flags = new LinkedHashMap<>();

        public EdgeConfig() {
            // The file path goes to the base class as a string.
            super(FILE.toString());
        }

        @Override
        protected boolean hasConfigScreen() {
            return true;
        }
    }

    @Test
    void anUnsetToggleTurnsOnAndAddGivesAnEnumListAndABooleanMapValuesOfTheirType() throws IOException {
        // The file is deleted first so the config starts from its field defaults, with sounds
        // unset.
        Files.deleteIfExists(EdgeConfig.FILE);
        EdgeConfig edge = new EdgeConfig();
        edge.init();
        // The screen is registered after init and under the id that open then looks up among the
        // provided factories.
        edge.registerScreen("testmod_edge");
        open("testmod_edge");

        // An unset Boolean is drawn as OFF; one click makes it true.
        Player.click(Player.button("OFF"));
        Player.click(Player.button("Edit list (1)"));
        Player.click(Player.button("Add item"));
        Player.click(Player.button("Done"));
        Player.click(Player.button("Edit map (0)"));
        Player.click(Player.button("Add entry"));
        Player.click(Player.button("Done"));
        Player.click(Player.button("Save"));

        assertEquals(true, edge.sounds);
        // Add entry on a Boolean-keyed map gives the key false and the value 0.
        assertEquals(Map.of(false, 0), edge.flags);
        // Reloading from disk checks that the enum item added by the list screen, CREATIVE, was
        // written and read back.
        edge.load();
        assertEquals(List.of(TestConfig.Mode.SURVIVAL, TestConfig.Mode.CREATIVE), edge.modes);
    }
}
