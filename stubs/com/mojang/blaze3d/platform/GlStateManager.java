// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public static void _texParameter(int target, int name, int value) {}
    public enum SourceFactor { ONE, SRC_ALPHA }
    public enum DestFactor { ONE_MINUS_SRC_ALPHA }
}
