// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network.chat;

/** Text that can be read as a plain string. */
public interface FormattedText {
    String getString();
}
