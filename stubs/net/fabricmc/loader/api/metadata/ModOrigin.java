// Stand-in for Fabric Loader's mod origin (the files a mod was loaded from), written from the project's callers.
package net.fabricmc.loader.api.metadata;

import java.nio.file.Path;
import java.util.List;

public interface ModOrigin {
    Kind getKind();

    List<Path> getPaths();

    enum Kind { PATH }
}
