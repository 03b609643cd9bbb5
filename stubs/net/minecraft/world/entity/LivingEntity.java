// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.entity;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class LivingEntity extends Entity {
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    /**
     * Only two hand stacks are kept in this stub; the game's living entity holds every equipment
     * slot.
     */
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;
    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    public RandomSource m_217043_() { return f_19796_; }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack;
    }
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
}
