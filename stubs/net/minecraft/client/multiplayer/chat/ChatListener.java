// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.multiplayer.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/** Receives system messages; the stand-in has no chat HUD, so it keeps them for tests to read. */
public class ChatListener {
    /** Stand-in: every system message received, in order. */
    public final List<Component> messages = new ArrayList<>();
    /** Stand-in: the last message shown above the hotbar. */
    public Component overlay;

    public ChatListener(Minecraft minecraft) {}

    /** handleSystemMessage */
    public void m_240494_(Component message, boolean overlay) {
        if (overlay) this.overlay = message; else messages.add(message);
    }
}
