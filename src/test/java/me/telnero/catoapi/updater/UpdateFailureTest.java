/*
 * Checks that an interrupted mod download leaves nothing behind. A local HTTP server declares a
 * 1000-byte body but sends 10 bytes and closes, and a checker pointing at it is registered. The
 * update screen is then opened directly, Update is clicked, and the test waits for Retry before
 * asserting that the target jar is absent from the temporary mods folder.
 */
package me.telnero.catoapi.updater;

import static me.telnero.catoapi.gui.Player.button;
import static me.telnero.catoapi.gui.Player.click;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.host.FabricHost;
import net.minecraft.class_310;
import net.minecraft.class_4185;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UpdateFailureTest {

    @TempDir
    static Path gameDir;

    @Test
    void aDownloadCutOffMidwayLeavesNoJarInTheModsFolder() throws Exception {
        Path mods = Files.createDirectories(gameDir.resolve("mods"));
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Promises 1000 bytes, sends 10, then hangs up.
        http.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 1000);
            exchange.getResponseBody().write(new byte[10]);
            exchange.getResponseBody().flush();
            exchange.close();
        });
        http.start();
        try {
            System.setProperty("fabric.gameDir", gameDir.toString());
            FabricHost.start(new PrintStream(OutputStream.nullOutputStream()));
            String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/cutmod-2.0.0.jar";
            // The checker lambda passes id, name and version through and always reports 2.0.0 at
            // the local URL, with 1000 as size, the same figure the server promises in its header.
            CatoClientUpdater.register("cutmod", "Cut Mod", "1.0.0",
                    (id, name, version) -> new UpdateInfo(id, name, version, "2.0.0", url, null, "cutmod-2.0.0.jar", 1000, false), false);
            class_310.method_1551().method_1507(new CatoUpdateRequiredScreen(null, false));

            click(button("Update"));
            // The download runs in the background; the screen shows Retry once it has failed.
            class_4185 retry = null;
            // Polls every 20 ms for up to 10 seconds; button throws a RuntimeException while no
            // Retry button exists, so retry stays null until the failed download has rebuilt the
            // screen.
            for (long deadline = System.currentTimeMillis() + 10_000; retry == null && System.currentTimeMillis() < deadline; Thread.sleep(20)) {
                try {
                    retry = button("Retry");
                } catch (RuntimeException notYet) {
                    // not rebuilt yet
                }
            }
            assertNotNull(retry);
            assertFalse(Files.exists(mods.resolve("cutmod-2.0.0.jar")));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            http.stop(0);
        }
    }
}
