// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item;

import java.util.Objects;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/** An item, a count and an optional tag; air or a count of 0 or less is empty. */
public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** of(tag): id, Count (byte) and tag, as saved by m_41739_; unreadable data gives EMPTY. */
    public static ItemStack m_41712_(CompoundTag saved) {
        try {
            ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(saved.m_128461_("id"))), saved.m_128445_("Count"));
            if (saved.m_128425_("tag", 10)) stack.tag = saved.m_128469_("tag").m_6426_();
            return stack;
        } catch (RuntimeException e) {
            return f_41583_;
        }
    }

    /** save */
    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        out.m_128344_("Count", (byte) count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    /** isEmpty */
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0; }
    /** getItem */
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    /** is(item) */
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    /** getCount */
    public int m_41613_() { return m_41619_() ? 0 : count; }
    /** setCount */
    public void m_41764_(int n) { count = n; }
    /** grow */
    public void m_41769_(int n) { m_41764_(count + n); }
    /** shrink */
    public void m_41774_(int n) { m_41769_(-n); }
    /** getMaxStackSize */
    public int m_41741_() { return m_41720_().getMaxStackSize(this); }

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    /** split: takes up to n off this stack. */
    public ItemStack m_41620_(int n) {
        int taken = Math.min(n, m_41613_());
        ItemStack part = m_41777_();
        part.m_41764_(taken);
        m_41774_(taken);
        return part;
    }

    /** hasTag: a non-empty tag. */
    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }
    /** getTag */
    @Nullable public CompoundTag m_41783_() { return tag; }
    /** getOrCreateTag */
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    /** setTag */
    public void m_41751_(@Nullable CompoundTag t) { tag = t; }
    /** getOrCreateTagElement */
    /** getHoverName: display.Name (JSON text) when set, else the item's name for this stack. */
    public Component m_41786_() {
        CompoundTag display = tag == null ? null : tag.m_128469_("display");
        if (display != null && display.m_128425_("Name", 8)) {
            try {
                Component name = Component.Serializer.m_130701_(display.m_128461_("Name"));
                if (name != null) return name;
            } catch (RuntimeException e) {
                display.m_128473_("Name");
            }
        }
        return m_41720_().m_7626_(this);
    }

    /** hasCustomHoverName */
    public boolean m_41788_() { return tag != null && tag.m_128469_("display").m_128425_("Name", 8); }


    /** getTooltipImage */
    public Optional<TooltipComponent> m_150921_() { return m_41720_().m_150921_(this); }


    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (!a.m_150930_(b.m_41720_())) return false;
        return a.m_41619_() && b.m_41619_() || Objects.equals(a.tag, b.tag);
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
