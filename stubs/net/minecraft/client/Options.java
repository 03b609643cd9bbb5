// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client;
public class Options {
    public boolean f_92062_;
    public boolean f_92125_;
}
