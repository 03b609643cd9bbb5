// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.server.level;
import java.util.*;
import javax.annotation.Nullable;
import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.GameType;
public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    public ServerGamePacketListenerImpl f_8906_;
    private final ServerRecipeBook recipeBook = new ServerRecipeBook();
    private GameType gameMode = GameType.SURVIVAL;
    private int containerCounter;
    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, new BlockPos(0, 64, 0), 0F, profile);
        this.f_8924_ = server;
    }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    @Override public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
    @Override public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
    @Override public boolean m_20310_(int level) { return f_8924_.m_129944_(m_36316_()) >= level; }
    @Override public void m_213846_(Component message) { m_240418_(message, false); }
    public void m_240418_(Component message, boolean overlay) {
        if (f_8906_ != null) f_8906_.m_9829_(new ClientboundSystemChatPacket(message, overlay));
    }
    @Override public void m_5661_(Component message, boolean actionBar) { m_240418_(message, actionBar); }
    public int m_7281_(Collection<Recipe<?>> recipes) { return recipeBook.m_12791_(recipes, this); }
    public int m_7279_(Collection<Recipe<?>> recipes) { return recipeBook.m_12806_(recipes, this); }
    public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (f_36096_ != f_36095_) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        // Returns empty with no message; the game tells a spectator the container can't be opened.
        if (menu == null) return OptionalInt.empty();
        if (f_8906_ != null) f_8906_.m_9829_(new ClientboundOpenScreenPacket(menu.f_38840_, menu.m_6772_(), provider.m_5446_()));
        // The game also sets the menu up to sync its slots to the client and posts a Forge open
        // event; this stub only stores it.
        f_36096_ = menu;
        return OptionalInt.of(containerCounter);
    }
}
