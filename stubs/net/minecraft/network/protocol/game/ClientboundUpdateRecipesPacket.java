// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network.protocol.game;
import java.util.*;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.crafting.Recipe;
public class ClientboundUpdateRecipesPacket implements Packet<ClientGamePacketListener> {
    private final List<Recipe<?>> recipes;
    /**
     * The recipes go into an unmodifiable list that rejects null entries, while the game copies
     * them into an ordinary mutable list.
     */
    public ClientboundUpdateRecipesPacket(Collection<Recipe<?>> recipes) { this.recipes = List.copyOf(recipes); }
    public List<Recipe<?>> m_133644_() { return recipes; }
    @Override public void m_5797_(ClientGamePacketListener handler) { handler.m_6327_(this); }
}
