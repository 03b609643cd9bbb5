// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.platform;

/** No GLFW: a framebuffer size a run may change, and a GUI scale. */
public final class Window {
    private int width, height;
    private final double scale;
    public Window(int width, int height, double scale) { this.width = width; this.height = height; this.scale = scale; }
    public int m_85445_() { return (int) Math.ceil(width / scale); }
    public int m_85446_() { return (int) Math.ceil(height / scale); }
    public void resize(int width, int height) { this.width = width; this.height = height; }
}
