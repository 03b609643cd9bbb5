// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.server;
import java.util.function.BooleanSupplier;
import com.mojang.authlib.GameProfile;
import net.minecraft.commands.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private final ServerLevel overworld;
    public MinecraftServer() { overworld = new ServerLevel(this); }
    public RecipeManager m_129894_() { return recipeManager; }
    public PlayerList m_6846_() { return playerList; }
    public ServerLevel m_129783_() { return overworld; }
    public Commands m_129892_() { return commands; }
    public int m_129944_(GameProfile profile) { return playerList.permissionLevel(profile); }
    private int tickCount;
    public int m_129921_() { return tickCount; }
    /**
     * Ticks only one level; the game's tick also runs every level, the network connections and
     * autosaves.
     */
    public void m_5705_(BooleanSupplier hasTimeLeft) {
        tickCount++;
        overworld.m_8793_(hasTimeLeft);
    }
}
