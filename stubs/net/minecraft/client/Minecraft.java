// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.pipeline.TextureTarget;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;

/**
 * The one client. The host constructs it (the constructor makes it the instance) and sets its
 * level and player; the window is 1920x1080 at GUI scale 2, so screens are 960x540.
 */
public class Minecraft {
    public static final boolean f_91002_ = System.getProperty("os.name", "").toLowerCase().contains("mac"); // ON_OSX
    private static Minecraft instance;
    public ClientLevel f_91073_; // level
    public LocalPlayer f_91074_; // player
    public Screen f_91080_; // screen
    public final Options f_91066_ = new Options(); // options
    public final Font f_91062_ = new Font(); // font
    public final GameRenderer f_91063_ = new GameRenderer(); // gameRenderer
    private final Window window = new Window(1920, 1080, 2);
    private final RenderTarget mainRenderTarget = new TextureTarget(1920, 1080, true, f_91002_);
    private final TextureManager textureManager = new TextureManager();
    private final ModelManager modelManager = new ModelManager();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final SoundManager soundManager = new SoundManager();
    private final net.minecraft.client.multiplayer.chat.ChatListener chatListener = new net.minecraft.client.multiplayer.chat.ChatListener(this);

    public Minecraft() { instance = this; }

    /** getInstance */
    public static Minecraft m_91087_() { return instance; }

    /** setScreen: the old screen is told it was removed, the new one is sized to the GUI and built */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null && f_91080_ != screen) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    /** getChatListener */
    public net.minecraft.client.multiplayer.chat.ChatListener m_240442_() { return chatListener; }

    /** getConnection */
    public ClientPacketListener m_91403_() { return f_91074_ == null ? null : f_91074_.f_108617_; }

    /** getWindow */
    public Window m_91268_() { return window; }

    /** getMainRenderTarget */
    public RenderTarget m_91385_() { return mainRenderTarget; }

    /** getTextureManager */
    public TextureManager m_91097_() { return textureManager; }

    /** getModelManager */
    public ModelManager m_91304_() { return modelManager; }

    /** getBlockRenderer */
    public BlockRenderDispatcher m_91289_() { return blockRenderer; }

    /** getItemRenderer */
    public ItemRenderer m_91291_() { return itemRenderer; }

    /** getSoundManager */
    public SoundManager m_91106_() { return soundManager; }

    /** Runs a task "on the client thread": there is one thread here, so at once. */
    public void execute(Runnable task) { task.run(); }
}
