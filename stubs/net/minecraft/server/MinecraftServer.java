// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.server;

import java.util.function.BooleanSupplier;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;

/** One server with one level (the overworld), its players, recipes and commands; ticked by the host. */
public class MinecraftServer {
    private final RecipeManager recipeManager = new RecipeManager();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private final ServerLevel overworld;
    private int tickCount;

    public MinecraftServer() { overworld = new ServerLevel(this); }

    /** getTickCount */
    public int m_129921_() { return tickCount; }
    /** getRecipeManager */
    public RecipeManager m_129894_() { return recipeManager; }
    /** getPlayerList */
    public PlayerList m_6846_() { return playerList; }
    /** overworld */
    public ServerLevel m_129783_() { return overworld; }
    /** getAllLevels */
    /** getCommands */
    public Commands m_129892_() { return commands; }
    /** getOperatorUserPermissionLevel */
    /** getProfilePermissions */
    public int m_129944_(GameProfile profile) { return playerList.permissionLevel(profile); }
    /** createCommandSourceStack: the server console, with every permission. */
    /** tickServer: one game tick of every level. */
    public void m_5705_(BooleanSupplier hasTimeLeft) {
        tickCount++;
        overworld.m_8793_(hasTimeLeft);
    }
}
