// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir = Path.of(".");
    public static void setGameDir(Path dir) { gameDir = dir.toAbsolutePath(); }
    public Path get() { return gameDir.resolve("config"); }
}
