// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.multiplayer;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
public class ClientLevel extends Level {
    private final ClientPacketListener connection;
    public ClientLevel(ClientPacketListener connection) {
        super(true);
        this.connection = connection;
    }
    @Override public RecipeManager m_7465_() { return connection.m_105141_(); }
    @Override public List<Player> m_6907_() {
        return liveEntities().stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }
    /**
     * hasTimeLeft is ignored here, unlike the game's client level, which passes it on to its chunk
     * source.
     */
    public void m_104726_(BooleanSupplier hasTimeLeft) { tickTimeAndBlockEntities(); }
}
