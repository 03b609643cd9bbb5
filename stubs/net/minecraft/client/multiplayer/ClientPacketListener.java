// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.multiplayer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.item.crafting.RecipeManager;
public class ClientPacketListener implements ClientGamePacketListener {
    private final Minecraft f_104888_;
    private final Connection connection;
    private ClientLevel f_104889_;
    private final RecipeManager f_104900_ = new RecipeManager();
    public ClientPacketListener(Minecraft minecraft, Connection connection) {
        this.f_104888_ = minecraft;
        this.connection = connection;
        this.f_104889_ = new ClientLevel(this);
    }
    public ClientLevel m_105147_() { return f_104889_; }
    public RecipeManager m_105141_() { return f_104900_; }
    @Override public void m_7545_(ClientboundBlockEntityDataPacket packet) {
        f_104889_.m_141902_(packet.m_131704_(), packet.m_195645_()).ifPresent(entity -> entity.onDataPacket(connection, packet));
    }
    @Override public void m_6773_(ClientboundBlockUpdatePacket packet) {
        f_104889_.m_7731_(packet.m_131749_(), packet.m_131746_(), 19);
    }
    @Override public void m_5980_(ClientboundOpenScreenPacket packet) {
        MenuScreens.m_96201_(packet.m_132628_(), f_104888_, packet.m_132625_(), packet.m_132629_());
    }
    /**
     * Only replaces the recipes, where the game also refreshes its recipe search data and Forge
     * posts its recipes-updated event.
     */
    @Override public void m_6327_(ClientboundUpdateRecipesPacket packet) { f_104900_.m_44024_(packet.m_133644_()); }
    @Override public void m_213990_(ClientboundSystemChatPacket packet) {
        f_104888_.m_240442_().m_240494_(packet.f_237849_(), packet.f_240374_());
    }
}
