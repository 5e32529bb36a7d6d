/*
 * Tests the Modrinth-backed update check against the local ModrinthServer stub, started once for
 * the class with its URL in catoapi.modrinth.api, and the numeric version comparison. The stub's
 * version list is never cleared, so versions added by one test stay visible to later ones.
 */
package me.telnero.catoapi.updater;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.modrinth.api.ModrinthServer;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

import net.fabricmc.host.FabricHost;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UpdaterTest {

    static ModrinthServer modrinth;
    static FabricHost host;

    @BeforeAll
    static void start() throws Exception {
        modrinth = ModrinthServer.start();
        System.setProperty("catoapi.modrinth.api", modrinth.baseUrl());
        host = FabricHost.start(new PrintStream(OutputStream.nullOutputStream()));
    }

    @AfterAll
    static void stop() {
        modrinth.close();
    }

    @Test
    void onlyANewerVersionForThisLoaderAndGameIsListed() {
        modrinth.addVersion("same", "1.0.0", List.of("fabric"), List.of("1.21.10"), "same-1.0.0.jar", new byte[1]);
        modrinth.addVersion("other", "2.0.0", List.of("fabric"), List.of("1.21.10"), "other-2.0.0.jar", new byte[3]);
        modrinth.addVersion("other", "3.0.0", List.of("forge"), List.of("1.21.10"), "other-3.0.0.jar", new byte[3]);

        // An installed version equal to the latest published one is not outdated.
        CatoClientUpdater.registerModrinth("same", "Same", "1.0.0", false);
        assertFalse(CatoClientUpdater.hasOutdatedMods());

        // Only the fabric version of other counts, so 2.0.0 is reported with size 3, the length of
        // its file bytes, even though the forge 3.0.0 is higher.
        CatoClientUpdater.registerModrinth("other", "Other", "1.9.5", false);
        List<UpdateInfo> outdated = CatoClientUpdater.getOutdatedMods();
        assertEquals(1, outdated.size());
        assertEquals("2.0.0", outdated.get(0).latestVersion());
        assertEquals("other-2.0.0.jar", outdated.get(0).fileName());
        assertEquals(3, outdated.get(0).fileSize());
        assertFalse(CatoClientUpdater.isMandatory());

        // While every request fails with 500, re-registering as mandatory changes neither the
        // listed update nor the mandatory flag.
        modrinth.failWith(500);
        CatoClientUpdater.registerModrinth("other", "Other", "1.0.0", true);
        assertEquals(1, CatoClientUpdater.getOutdatedMods().size());
        assertFalse(CatoClientUpdater.isMandatory());
        modrinth.failWith(0);

        CatoClientUpdater.registerModrinth("other", "Other", "1.0.0", true);
        assertTrue(CatoClientUpdater.isMandatory());
    }

    @Test
    void versionsCompareNumerically() {
        // isNewer is true when the second version is newer than the first; 9 and 10 compare as
        // numbers, though as strings 1.9.2 would sort after 1.10.0, and 1.0 is not older than
        // 1.0.0.
        assertTrue(VersionComparator.isNewer("1.9.2", "1.10.0"));
        assertFalse(VersionComparator.isNewer("1.10.0", "1.9.2"));
        assertFalse(VersionComparator.isNewer("1.0", "1.0.0"));
        assertTrue(VersionComparator.isNewer("2.0-beta", "2.0.1"));
    }
}
