// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.platform;

/** GL state calls are no-ops: there is no GL context here. */
public class GlStateManager {
    public static void _texParameter(int target, int name, int value) {}

    public static void _texParameter(int target, int name, float value) {}

    public enum SourceFactor {
        ONE(1), ONE_MINUS_DST_ALPHA(772), ONE_MINUS_SRC_ALPHA(771), SRC_ALPHA(770), ZERO(0);

        public final int value;

        SourceFactor(int value) { this.value = value; }
    }

    public enum DestFactor {
        ONE(1), ONE_MINUS_DST_ALPHA(772), ONE_MINUS_SRC_ALPHA(771), SRC_ALPHA(770), ZERO(0);

        public final int value;

        DestFactor(int value) { this.value = value; }
    }
}
