// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.chat.ChatListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;

/** The one client, made the instance by its constructor; a 1920x1080 window at GUI scale 2. */
public class Minecraft {
    /**
     * A null screen only closes here, where the game opens its title screen if no level is loaded;
     * the game also calls removed() on the old screen even when the same screen is set again.
     */
    public static final boolean f_91002_ = System.getProperty("os.name", "").toLowerCase().contains("mac");
    private static Minecraft instance;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public final GameRenderer f_91063_ = new GameRenderer();
    private final Window window = new Window(1920, 1080, 2);
    private final RenderTarget target = new TextureTarget(1920, 1080, true, f_91002_);
    private final TextureManager textures = new TextureManager();
    private final ModelManager models = new ModelManager();
    private final BlockRenderDispatcher blocks = new BlockRenderDispatcher();
    private final ItemRenderer items = new ItemRenderer();
    private final SoundManager sounds = new SoundManager();
    private final ChatListener chat = new ChatListener(this);
    public Minecraft() { instance = this; }
    public static Minecraft m_91087_() { return instance; }
    public void m_91152_(Screen screen) {
        if (f_91080_ != null && f_91080_ != screen) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }
    public ChatListener m_240442_() { return chat; }
    public ClientPacketListener m_91403_() { return f_91074_ == null ? null : f_91074_.f_108617_; }
    public Window m_91268_() { return window; }
    public RenderTarget m_91385_() { return target; }
    public TextureManager m_91097_() { return textures; }
    public ModelManager m_91304_() { return models; }
    public BlockRenderDispatcher m_91289_() { return blocks; }
    public ItemRenderer m_91291_() { return items; }
    public SoundManager m_91106_() { return sounds; }
}
