// Stand-in for FML's folders.
package net.neoforged.fml.loading;

import java.nio.file.*;

public enum FMLPaths {
    CONFIGDIR;

    Path path = Path.of("run/config");
    public Path get() { return path; }

    public static void loadAbsolutePaths(Path gameDir) {
        CONFIGDIR.path = gameDir.toAbsolutePath().resolve("config");
        CONFIGDIR.path.toFile().mkdirs();
    }
}
