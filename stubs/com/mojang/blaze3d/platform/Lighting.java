// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.platform;
public class Lighting {
    public static void m_84931_() {}
    public static void m_84930_() {}
}
