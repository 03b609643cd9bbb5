// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item.context;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
public class UseOnContext {
    private final Player player; private final InteractionHand hand; private final BlockHitResult hit;
    private final Level level; private final ItemStack stack;
    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) { this(player.m_9236_(), player, hand, player.m_21120_(hand), hit); }
    protected UseOnContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.player = player; this.hand = hand; this.hit = hit; this.level = level; this.stack = stack;
    }
    protected final BlockHitResult m_43718_() { return hit; }
    public BlockPos m_8083_() { return hit.m_82425_(); }
    public ItemStack m_43722_() { return stack; }
    public Player m_43723_() { return player; }
    public InteractionHand m_43724_() { return hand; }
    public Level m_43725_() { return level; }
    public Direction m_8125_() { return player == null ? Direction.NORTH : Direction.m_122364_(player.m_146908_()); }
}
