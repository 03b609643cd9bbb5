// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

/** A centred image with the menu's 16x16 slots on it. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176, f_97727_ = 166, f_97735_, f_97736_;
    protected final T f_97732_;
    protected Slot f_97734_;
    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { super(title); f_97732_ = menu; }
    protected void m_7856_() { f_97735_ = (f_96543_ - f_97726_) / 2; f_97736_ = (f_96544_ - f_97727_) / 2; }
    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(f_97735_, f_97736_, 0F);
        f_97734_ = null;
        // Draws and hovers every slot, where the game skips slots that are not active.
        for (Slot slot : f_97732_.f_38839_) {
            g.m_280480_(slot.m_7993_(), slot.f_40220_, slot.f_40221_);
            if (over(slot, mouseX, mouseY)) f_97734_ = slot;
        }
        m_280003_(g, mouseX, mouseY);
        g.m_280168_().m_85849_();
    }
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {}
    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {
        // Skips the game's check that the menu carries no item on the cursor before showing the
        // tooltip.
        if (f_97734_ != null && f_97734_.m_6657_()) g.m_280153_(f_96547_, f_97734_.m_7993_(), mouseX, mouseY);
    }
    private boolean over(Slot slot, double mouseX, double mouseY) {
        double x = mouseX - f_97735_ - slot.f_40220_, y = mouseY - f_97736_ - slot.f_40221_;
        return x >= -1 && x < 17 && y >= -1 && y < 17;
    }
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) return true;
        for (Slot slot : f_97732_.f_38839_) if (over(slot, mouseX, mouseY)) {
            m_6597_(slot, slot.f_40219_, button, ClickType.PICKUP);
            return true;
        }
        return false;
    }
    // The game sends the click to the server's menu; with no container sync here, screens override this.
    protected void m_6597_(Slot slot, int slotId, int button, ClickType type) {}
    public T m_6262_() { return f_97732_; }
    public boolean m_7043_() { return false; }
    public void m_7379_() { f_96541_.f_91074_.m_6915_(); super.m_7379_(); }
    public void m_7861_() { if (f_96541_.f_91074_ != null) f_97732_.m_6877_(f_96541_.f_91074_); }
}
