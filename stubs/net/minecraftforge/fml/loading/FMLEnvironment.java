// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /** One JVM holds client and integrated server, as in single player. */
    public static Dist dist = Dist.CLIENT;
    private FMLEnvironment() {}
}
