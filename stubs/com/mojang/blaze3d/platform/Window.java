// Stand-in for Minecraft 1.20.1, not the real game.
package com.mojang.blaze3d.platform;

/** The game window without GLFW: a framebuffer size and a GUI scale the host may change. */
public final class Window {
    private int width;
    private int height;
    private double guiScale;

    public Window(int width, int height, double guiScale) {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }



    /** getGuiScaledWidth */
    public int m_85445_() { return (int) Math.ceil(width / guiScale); }

    /** getGuiScaledHeight */
    public int m_85446_() { return (int) Math.ceil(height / guiScale); }



    /** Stand-in only: resizes the framebuffer, as dragging the window would. */
    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
