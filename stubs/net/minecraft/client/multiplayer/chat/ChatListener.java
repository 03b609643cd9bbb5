// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.multiplayer.chat;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
public class ChatListener {
    public final List<Component> messages = new ArrayList<>();
    public Component overlay;
    public ChatListener(Minecraft minecraft) {}
    /**
     * Only stores the message in these fields; the real listener shows it on screen.
     */
    public void m_240494_(Component message, boolean overlay) {
        if (overlay) this.overlay = message; else messages.add(message);
    }
}
