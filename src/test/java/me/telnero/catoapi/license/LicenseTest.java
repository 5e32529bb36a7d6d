/*
 * Starts the Fabric host, then checks CatoLicense against a temporary folder. init() writes a
 * license.json with an empty key, and the license is not valid. A blank key and an invented key
 * are both refused when checked directly. The invented key is also refused when load() reads it
 * from the rewritten file.
 */
package me.telnero.catoapi.license;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.host.FabricHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LicenseTest {

    @TempDir
    Path dir;

    @Test
    void blankAndMadeUpKeysEndInvalid() throws Exception {
        FabricHost.start(new PrintStream(OutputStream.nullOutputStream()));
        CatoLicense license = new CatoLicense(dir.resolve("mymod").toString(), "mymod");
        license.init();
        assertTrue(Files.readString(dir.resolve("mymod/license.json")).contains("\"license\": \"\""));
        assertFalse(license.isValid());

        assertFalse(CatoLicense.isLicenseValid("mymod", " "));
        assertFalse(CatoLicense.isLicenseValid("mymod", "MADE-UP-KEY-1234"));
        // Rewrites the file so that load() picks up the invented key, which must still be invalid.
        Files.writeString(dir.resolve("mymod/license.json"), "{\"license\": \"MADE-UP-KEY-1234\"}");
        license.load();
        assertFalse(license.isValid());
    }
}
