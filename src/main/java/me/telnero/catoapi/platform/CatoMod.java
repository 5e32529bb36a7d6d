package me.telnero.catoapi.platform;

import java.nio.file.Path;

/**
 * A loaded mod: its version and the file it was loaded from.
 */
public class CatoMod {

    private final String version;
    private final Path filePath;

    public CatoMod(String version, Path filePath) {
        this.version = version;
        this.filePath = filePath;
    }

    public String getVersion() {
        return version;
    }

    public Path getFilePath() {
        return filePath;
    }
}
