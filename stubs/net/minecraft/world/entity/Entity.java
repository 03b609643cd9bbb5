// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    protected UUID f_19820_ = UUID.randomUUID();
    @Nullable private RemovalReason removalReason;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /** getType */
    public EntityType<?> m_6095_() { return type; }
    /** level */
    public Level m_9236_() { return level; }
    /** setLevel */
    /** getServer */
    @Nullable public MinecraftServer m_20194_() { return level.m_7654_(); }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /** getEyeY */
    public double m_20188_() { return y + m_20192_(); }
    /** getEyeHeight */
    public float m_20192_() { return 0.85F; }
    /** setPos */
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /** getYRot / setYRot: facing, degrees (0 = south); placement reads it. */
    public float m_146908_() { return yRot; }
    /** position */
    /** getEyePosition */
    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }
    /** blockPosition */

    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    /** setDeltaMovement(x, y, z) */
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }

    /** getUUID */
    public UUID m_20148_() { return f_19820_; }
    /** setUUID */
    public void m_20084_(UUID uuid) { f_19820_ = uuid; }

    /** isAlive */
    public boolean m_6084_() { return !m_213877_(); }
    /** isRemoved */
    public boolean m_213877_() { return removalReason != null; }
    /** getRemovalReason */
    /** remove */
    public void m_142687_(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    /** discard */
    /** isSpectator */
    public boolean m_5833_() { return false; }
    /** hasPermissions */
    public boolean m_20310_(int level) { return false; }
    /** mayInteract */
    public boolean m_142265_(Level level, BlockPos pos) { return true; }
    /** sendSystemMessage: plain entities have nobody to tell. */
    public void m_213846_(Component message) {}

    /** getName */
    public Component m_7755_() { return Component.m_237113_(String.valueOf(type)); }
    /** getDisplayName */
    public Component m_5446_() { return m_7755_(); }

    /** createCommandSourceStack */
    public CommandSourceStack m_20203_() { return new CommandSourceStack(this, m_20194_()); }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
