// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.entity.item;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        item = stack;
    }
    public ItemStack m_32055_() { return item; }
    /**
     * Does nothing here; the game sets a 10-tick pickup delay.
     */
    public void m_32060_() {}
    /**
     * The thrower is ignored here; the game stores it.
     */
    public void m_32052_(@Nullable UUID uuid) {}
}
