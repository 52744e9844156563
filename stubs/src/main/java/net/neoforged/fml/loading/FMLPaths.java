// Stand-in for FML's game folders.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR, CONFIGDIR;

    private Path path = Path.of(ordinal() == 0 ? "run" : "run/config");

    public Path get() { return path; }

    public static void loadAbsolutePaths(Path gameDir) {
        GAMEDIR.path = gameDir.toAbsolutePath();
        CONFIGDIR.path = GAMEDIR.path.resolve("config");
        CONFIGDIR.path.toFile().mkdirs();
    }
}
