// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item.trading;
import net.minecraft.world.item.ItemStack;
public class MerchantOffer {
    final ItemStack costA, costB, result;
    final int maxUses, xp;
    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float priceMultiplier) { this(costA, ItemStack.f_41583_, result, maxUses, xp, priceMultiplier); }
    /**
     * priceMultiplier is ignored here; the game stores it.
     */
    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.costA = costA; this.costB = costB; this.result = result; this.maxUses = maxUses; this.xp = xp;
    }
    public ItemStack m_45368_() { return result; }
}
