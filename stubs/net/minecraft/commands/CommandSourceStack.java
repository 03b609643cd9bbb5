// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.commands;
import javax.annotation.Nullable;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
public class CommandSourceStack {
    public static final SimpleCommandExceptionType f_81286_ = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));
    @Nullable private final Entity entity;
    private final MinecraftServer server;
    private final int permissionLevel;
    public CommandSourceStack(@Nullable Entity entity, MinecraftServer server) {
        this.entity = entity;
        this.server = server;
        int level = 4;
        if (entity != null) while (level > 0 && !entity.m_20310_(level)) level--;
        this.permissionLevel = level;
    }
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw f_81286_.create();
    }
    public void m_81352_(Component message) {
        // With no entity the message goes nowhere; the real source passes it to its command
        // output, such as the server console.
        if (entity != null) entity.m_213846_(Component.m_237113_("").m_7220_(message).m_130940_(ChatFormatting.RED));
    }
}
