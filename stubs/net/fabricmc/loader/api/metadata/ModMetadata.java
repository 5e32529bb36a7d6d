// Stand-in for Fabric Loader's mod metadata, written from the project's callers.
package net.fabricmc.loader.api.metadata;

import net.fabricmc.loader.api.Version;

public interface ModMetadata {
    String getId();

    Version getVersion();
}
