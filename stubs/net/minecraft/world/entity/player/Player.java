// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.entity.player;
import javax.annotation.Nullable;
import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu f_36095_;
    public AbstractContainerMenu f_36096_;
    private final GameProfile gameProfile;
    protected Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.f_20532_, level);
        m_20084_(profile.getId());
        gameProfile = profile;
        f_36095_ = new InventoryMenu(inventory, !level.f_46443_, this);
        f_36096_ = f_36095_;
        m_6034_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D);
    }
    public Inventory m_150109_() { return inventory; }
    public GameProfile m_36316_() { return gameProfile; }
    @Override public Component m_7755_() { return Component.m_237113_(gameProfile.getName()); }
    @Override public float m_20192_() { return 1.62F; }
    @Override public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.f_35974_.get(inventory.f_35977_) : inventory.f_35976_.get(0);
    }
    @Override public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.m_6836_(inventory.f_35977_, stack);
        else inventory.f_35976_.set(0, stack);
    }
    public abstract boolean m_7500_();
    /**
     * Always false in this stub, since the stub Entity's permission check never passes.
     */
    public boolean m_36337_() { return m_7500_() && m_20310_(2); }
    public float m_36336_() { return 0F; }
    public void m_5661_(Component message, boolean actionBar) {}
    public void m_6915_() {
        f_36096_.m_6877_(this);
        f_36096_ = f_36095_;
    }
    public boolean canReach(BlockPos pos, double padding) {
        // Reach is fixed here at 5 in creative, else 4.5; Forge reads it from the block reach
        // attribute.
        double r = (m_7500_() ? 5.0D : 4.5D) + padding;
        return new Vec3(m_20185_(), m_20188_(), m_20189_()).m_82557_(Vec3.m_82512_(pos)) < r * r;
    }
    @Nullable public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) {
        if (stack.m_41619_()) return null;
        // Spawned with no motion, and includeThrower is ignored, unlike the game, which gives the
        // item a throw velocity and a pickup delay.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3D, m_20189_(), stack);
        if (!m_9236_().f_46443_) m_9236_().m_7967_(item);
        return item;
    }
}
