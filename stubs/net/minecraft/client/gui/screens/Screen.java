// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class Screen implements Renderable, GuiEventListener {
    public static boolean shiftDown, controlDown, altDown; // modifier keys a run may set
    protected final Component f_96539_;
    private final List<GuiEventListener> f_96540_ = new ArrayList<>();
    protected Minecraft f_96541_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    private GuiEventListener focused;
    private boolean dragging;
    protected Screen(Component title) { f_96539_ = title; }
    public final void m_6575_(Minecraft mc, int width, int height) {
        f_96541_ = mc; f_96547_ = mc.f_91062_; f_96543_ = width; f_96544_ = height;
        m_232761_();
    }
    protected void m_232761_() { f_96540_.clear(); m_7522_(null); m_7856_(); }
    protected void m_7856_() {}
    public List<? extends GuiEventListener> m_6702_() { return f_96540_; }
    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) { f_96540_.add(widget); return widget; }
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (GuiEventListener w : List.copyOf(f_96540_)) ((Renderable) w).m_88315_(g, mouseX, mouseY, partialTick);
    }
    public void m_280273_(GuiGraphics g) {
        // With no level the game draws a dirt background instead; this stub then draws nothing.
        if (f_96541_.f_91073_ != null) g.m_280024_(0, 0, f_96543_, f_96544_, -1072689136, -804253680);
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.BackgroundRendered(this, g));
    }
    public void m_86600_() {}
    public void m_7861_() {}
    public void m_7379_() { f_96541_.m_91152_(null); }
    public boolean m_7043_() { return true; }
    /**
     * Reads a flag set by hand, where the game polls the window for either shift key.
     */
    public static boolean m_96638_() { return shiftDown; }
    public static boolean m_96637_() { return controlDown; }
    public static boolean m_96639_() { return altDown; }
    /**
     * Gives only the item's name, where the game gives its full tooltip lines.
     */
    public static List<Component> m_280152_(Minecraft mc, ItemStack stack) { return List.of(stack.m_41786_()); }
    public GuiEventListener m_7222_() { return focused; }
    public void m_7522_(GuiEventListener l) {
        if (focused != null && focused != l) focused.m_93692_(false);
        if (l != null) l.m_93692_(true);
        focused = l;
    }
    public void m_93692_(boolean focused) {}
    public boolean m_93696_() { return false; }
    private GuiEventListener at(double x, double y) {
        for (GuiEventListener w : f_96540_) if (w.m_5953_(x, y)) return w;
        return null;
    }
    public boolean m_6375_(double x, double y, int button) {
        for (GuiEventListener w : f_96540_) if (w.m_6375_(x, y, button)) {
            m_7522_(w);
            dragging = button == 0;
            return true;
        }
        return false;
    }
    public boolean m_6348_(double x, double y, int button) {
        dragging = false;
        GuiEventListener w = at(x, y);
        return w != null && w.m_6348_(x, y, button);
    }
    public boolean m_7979_(double x, double y, int button, double dx, double dy) {
        return focused != null && dragging && button == 0 && focused.m_7979_(x, y, button, dx, dy);
    }
    public boolean m_6050_(double x, double y, double delta) {
        GuiEventListener w = at(x, y);
        return w != null && w.m_6050_(x, y, delta);
    }
    public boolean m_7933_(int key, int scan, int mods) {
        // Escape always closes here, where the game first checks shouldCloseOnEsc and also moves
        // focus on Tab and arrow keys.
        if (key == 256) { m_7379_(); return true; }
        return focused != null && focused.m_7933_(key, scan, mods);
    }
    public boolean m_7920_(int key, int scan, int mods) { return focused != null && focused.m_7920_(key, scan, mods); }
    public boolean m_5534_(char c, int mods) { return focused != null && focused.m_5534_(c, mods); }
}
