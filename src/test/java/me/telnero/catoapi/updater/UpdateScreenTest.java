/*
 * Runs the whole update path from the title screen. An old jar declaring oldmod 1.0.0 sits in a
 * temporary mods folder, the Modrinth stub serves oldmod 2.0.0, and opening a title screen built
 * with TitleScreenMixin must be cancelled while CatoUpdateRequiredScreen becomes current. Clicking
 * Update downloads in the background; once Continue shows, the new jar must hold the served bytes
 * and the old jar must be gone. Continue then returns to the same title screen instance, and
 * opening it again is no longer cancelled.
 */
package me.telnero.catoapi.updater;

import static me.telnero.catoapi.gui.Player.button;
import static me.telnero.catoapi.gui.Player.click;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.modrinth.api.ModrinthServer;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import me.telnero.catoapi.mixin.Mixins;
import me.telnero.catoapi.mixin.TitleScreenMixin;

import net.fabricmc.host.FabricHost;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_442;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class UpdateScreenTest {

    @TempDir
    static Path gameDir;

    /**
     * Makes the given screen current, then calls the mixin's private catoapi$onInit handler by
     * reflection with a cancellable CallbackInfo named method_25426, and returns whether the
     * handler cancelled it; in the test a true result goes with the update screen having become
     * current.
     */
    private static boolean openTitle(class_442 title) throws Exception {
        class_310.method_1551().method_1507(title);
        Method handler = title.getClass().getDeclaredMethod("catoapi$onInit", CallbackInfo.class);
        handler.setAccessible(true);
        CallbackInfo ci = new CallbackInfo("method_25426", true);
        handler.invoke(title, ci);
        return ci.isCancelled();
    }

    @Test
    void titleScreenLeadsToTheUpdateWhichReplacesTheOldJar() throws Exception {
        Path mods = Files.createDirectories(gameDir.resolve("mods"));
        Path oldJar = mods.resolve("oldmod-1.0.0.jar");
        try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(oldJar))) {
            jar.putNextEntry(new ZipEntry("fabric.mod.json"));
            jar.write("{\"id\": \"oldmod\", \"version\": \"1.0.0\"}".getBytes(StandardCharsets.UTF_8));
        }
        byte[] newJar = "new jar".getBytes(StandardCharsets.UTF_8);
        try (ModrinthServer modrinth = ModrinthServer.start()) {
            modrinth.addVersion("oldmod", "2.0.0", List.of("fabric"), List.of("1.21.10"), "oldmod-2.0.0.jar", newJar);
            // Both properties are set before the host starts and before the mod is registered, so
            // the check finds the stub's 2.0.0 and the download lands under this temporary game
            // directory.
            System.setProperty("catoapi.modrinth.api", modrinth.baseUrl());
            System.setProperty("fabric.gameDir", gameDir.toString());
            FabricHost.start(new PrintStream(OutputStream.nullOutputStream()));
            // Registered without a version, unlike in UpdaterTest; the installed 1.0.0 appears
            // only in the old jar's fabric.mod.json.
            CatoClientUpdater.registerModrinth("oldmod", "Old Mod", false);

            class_442 title = Mixins.apply(TitleScreenMixin.class, class_442.class);
            assertTrue(openTitle(title));
            assertInstanceOf(CatoUpdateRequiredScreen.class, class_310.method_1551().field_1755);

            click(button("Update"));
            // The download runs in the background; the screen shows Continue once it is done.
            class_4185 continueButton = null;
            for (long deadline = System.currentTimeMillis() + 10_000; continueButton == null && System.currentTimeMillis() < deadline; Thread.sleep(20)) {
                try {
                    continueButton = button("Continue");
                } catch (RuntimeException notYet) {
                    // not rebuilt yet
                }
            }
            assertArrayEquals(newJar, Files.readAllBytes(mods.resolve("oldmod-2.0.0.jar")));
            assertFalse(Files.exists(oldJar));

            click(continueButton);
            assertSame(title, class_310.method_1551().field_1755);
            // After a completed update the handler no longer cancels, so the title screen stays
            // current instead of the update screen coming back.
            assertFalse(openTitle(title));
            assertSame(title, class_310.method_1551().field_1755);
        }
    }
}
