// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.entity;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private float yRot;
    protected UUID f_19820_ = UUID.randomUUID();
    private boolean removed;
    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    @Nullable public MinecraftServer m_20194_() { return level.m_7654_(); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + m_20192_(); }
    /**
     * Eye height is fixed at 0.85 in this stub; the game derives it from the entity's pose and
     * dimensions.
     */
    public float m_20192_() { return 0.85F; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float m_146908_() { return yRot; }
    public void m_20334_(double x, double y, double z) {}
    public UUID m_20148_() { return f_19820_; }
    public void m_20084_(UUID uuid) { f_19820_ = uuid; }
    public boolean m_6084_() { return !m_213877_(); }
    public boolean m_213877_() { return removed; }
    public void m_142687_(RemovalReason reason) { removed = true; }
    public boolean m_5833_() { return false; }
    public boolean m_20310_(int level) { return false; }
    public boolean m_142265_(Level level, BlockPos pos) { return true; }
    public void m_213846_(Component message) {}
    /**
     * Gives a literal of the type object's string form here; the game uses the custom name, if
     * any, or the type's translated description.
     */
    public Component m_7755_() { return Component.m_237113_(String.valueOf(type)); }
    public CommandSourceStack m_20203_() { return new CommandSourceStack(this, m_20194_()); }
    public enum RemovalReason { UNLOADED_WITH_PLAYER }
}
