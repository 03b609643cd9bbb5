/*
 * Base for the full-screen box GUIs. It lays out a 480×270 canvas, fits it to the window through a
 * BoxViewport, and converts every mouse event into canvas coordinates before subclasses or widgets
 * see it. While a box screen is open the GUI is hidden and a blurred background fades in, and
 * showNext keeps that fade and blur going across screens. Inspection screens have a return screen:
 * they send preview heartbeats using the token inherited from that chain, and closing goes back to
 * the previous screen.
 */
package com.callemex.csgobox.gui.client;

import com.callemex.csgobox.config.ClientConfig;
import com.callemex.csgobox.packet.DisplayReward;
import com.callemex.csgobox.packet.Networking;
import com.callemex.csgobox.packet.PacketPreviewHeartbeat;
import com.callemex.csgobox.utils.BlurHandler;
import com.callemex.csgobox.utils.BoxViewport;
import com.callemex.csgobox.utils.HoverCache;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class BoxScreen extends Screen {
    protected static final int LAYOUT_WIDTH = 480;
    protected static final int LAYOUT_HEIGHT = 270;

    /**
     * Boxed so that null can mean "not saved yet". It is set on the first init and cleared on
     * removal, so a re-init does not overwrite the player's own setting with the forced value.
     */
    private Boolean previousHideGui;
    /**
     * Start of the background fade in milliseconds from Util's clock; zero means it has not
     * started.
     */
    private long backgroundStarted;
    /**
     * True only while showNext is switching screens, and it tells removal not to reset the blur.
     */
    private boolean continuingBlur;
    /**
     * The screen to go back to on close; null for a top-level screen.
     */
    private final BoxScreen returnScreen;
    private int heartbeatTicks;
    /**
     * Maps between window and canvas coordinates; it is refit to the window size on every init.
     */
    private BoxViewport viewport = BoxViewport.fit(LAYOUT_WIDTH, LAYOUT_HEIGHT);

    protected BoxScreen(Component title) {
        this(title, null);
    }

    protected BoxScreen(Component title, BoxScreen returnScreen) {
        super(title);
        this.returnScreen = returnScreen;
    }

    protected final boolean isInspection() {
        return returnScreen != null;
    }

    /**
     * Inspection screens take the token of their return screen, recursing up the chain; a root
     * screen gives null unless a subclass overrides this.
     */
    protected UUID previewToken() {
        return returnScreen == null ? null : returnScreen.previewToken();
    }

    private void heartbeat() {
        UUID token = previewToken();
        // Sent only when there is a token and a connection to the server.
        if (token != null && f_96541_.m_91403_() != null) {
            Networking.INSTANCE.sendToServer(new PacketPreviewHeartbeat(token));
        }
    }

    /** Switches to another box screen, keeping the background fade and the blur running. */
    protected final void showNext(BoxScreen next) {
        // Copying the start time keeps the fade from restarting; continuingBlur stops the outgoing
        // screen's removal from resetting the blur.
        next.backgroundStarted = backgroundStarted;
        continuingBlur = true;
        try {
            f_96541_.m_91152_(next);
        } finally {
            continuingBlur = false;
            // If the switch did not end on a BoxScreen, the blur reset that removal skipped
            // happens here.
            if (!(f_96541_.f_91080_ instanceof BoxScreen)) BlurHandler.updateShader(true);
        }
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Init also runs when the window is resized, so the viewport is refit each time.
        viewport = BoxViewport.fit(f_96543_, f_96544_);
        if (previousHideGui == null) {
            previousHideGui = f_96541_.f_91066_.f_92062_;
            // A screen reached through showNext already has the copied start time, so only a fresh
            // chain starts the fade clock.
            if (backgroundStarted == 0L) backgroundStarted = Util.m_137550_();
        }
        // Forced again on every init; removal restores the saved value.
        f_96541_.f_91066_.f_92062_ = true;
        // Opening a screen sends one heartbeat at once and restarts the 200-tick countdown.
        heartbeatTicks = 0;
        heartbeat();
    }

    @Override
    public void m_7861_() {
        if (!continuingBlur) BlurHandler.updateShader(true);
        // Restores the option saved on first init; the null checks cover removal before init ever
        // ran.
        if (f_96541_ != null && previousHideGui != null) f_96541_.f_91066_.f_92062_ = previousHideGui;
        previousHideGui = null;
        super.m_7861_();
    }

    // Closes the screen once the player or level is gone; otherwise sends a heartbeat every 200 ticks.
    public void m_86600_() {
        if (f_96541_.f_91074_ == null || !f_96541_.f_91074_.m_6084_() || f_96541_.f_91073_ == null) {
            f_96541_.m_91152_(null);
            return;
        }
        // At 20 ticks a second, this sends one heartbeat about every 10 seconds.
        if (++heartbeatTicks >= 200) {
            heartbeatTicks = 0;
            heartbeat();
        }
    }

    @Override
    public void m_7379_() {
        // Going back needs a return screen and a live player in a loaded level; otherwise the
        // screen closes normally.
        if (returnScreen != null && f_96541_.f_91074_ != null
                && f_96541_.f_91074_.m_6084_() && f_96541_.f_91073_ != null) {
            showNext(returnScreen);
        } else {
            super.m_7379_();
        }
    }

    @Override
    public boolean m_7043_() {
        // Box screens never pause the game.
        return false;
    }

    @Override
    public final void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn in window coordinates before the canvas transform, so it covers
        // the whole window.
        m_280273_(graphics);
        // Floored, so a fractional canvas position maps to the canvas pixel it lies in.
        int localMouseX = (int) Math.floor(viewport.localX(mouseX));
        int localMouseY = (int) Math.floor(viewport.localY(mouseY));
        // Scissors to the canvas rectangle so that nothing drawn in canvas space spills outside
        // it.
        clipCanvas(graphics);
        graphics.m_280168_().m_85836_();
        try {
            // Translating and then scaling sends canvas point (x, y) to (left + x·scale, top +
            // y·scale) in the window.
            graphics.m_280168_().m_85837_(viewport.left(), viewport.top(), 0);
            graphics.m_280168_().m_85841_((float) viewport.scale(), (float) viewport.scale(), 1F);
            renderContents(graphics, localMouseX, localMouseY, partialTick);
            // Widgets render under the same transform and get canvas-space mouse coordinates.
            super.m_88315_(graphics, localMouseX, localMouseY, partialTick);
            // Flushes inside the try, so buffered drawing is emitted while the scissor and pose
            // are still in effect.
            graphics.m_280262_();
        } finally {
            // Pops the pose and drops the scissor even if rendering throws, keeping both balanced
            // for later drawing.
            graphics.m_280168_().m_85849_();
            graphics.m_280618_();
        }
        // Hover content is drawn after the transform and scissor are gone, using raw window
        // coordinates, so tooltips can extend past the canvas.
        renderHover(graphics, mouseX, mouseY);
    }

    protected abstract void renderContents(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    /**
     * Flushes pending canvas drawing and lifts the scissor, then hands the callback the viewport
     * so it can map positions itself. The canvas scissor is restored afterwards even if the
     * callback throws.
     */
    protected final void renderWindowOverlay(GuiGraphics graphics, Consumer<BoxViewport> render) {
        graphics.m_280262_();
        graphics.m_280618_();
        try {
            render.accept(viewport);
            graphics.m_280262_();
        } finally {
            clipCanvas(graphics);
        }
    }

    private void clipCanvas(GuiGraphics graphics) {
        // Spans from the canvas origin to the window position of its far corner (480, 270). The
        // edges are rounded outward so partial pixels stay visible.
        graphics.m_280588_((int) Math.floor(viewport.left()), (int) Math.floor(viewport.top()),
                (int) Math.ceil(viewport.screenX(LAYOUT_WIDTH)), (int) Math.ceil(viewport.screenY(LAYOUT_HEIGHT)));
    }

    protected void renderHover(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    protected boolean canvasClicked(double mouseX, double mouseY, int button) {
        return false;
    }

    protected boolean canvasDragged(int button, double dx, double dy) {
        return false;
    }

    protected boolean canvasScrolled(double mouseX, double mouseY, double delta) {
        return false;
    }

    protected void canvasReleased(int button) {
    }

    @Override
    public final boolean m_6375_(double mouseX, double mouseY, int button) {
        double localX = viewport.localX(mouseX);
        double localY = viewport.localY(mouseY);
        // The canvas hook gets the event first; widgets see it only when the hook returns false.
        return canvasClicked(localX, localY, button) || super.m_6375_(localX, localY, button);
    }

    @Override
    public final boolean m_7979_(double mouseX, double mouseY, int button, double dx, double dy) {
        // Drag deltas are scaled as distances, without the offset applied to positions.
        double localDx = viewport.localDelta(dx);
        double localDy = viewport.localDelta(dy);
        return canvasDragged(button, localDx, localDy)
                || super.m_7979_(viewport.localX(mouseX), viewport.localY(mouseY), button, localDx, localDy);
    }

    @Override
    public final boolean m_6348_(double mouseX, double mouseY, int button) {
        // Runs on every release, so a subclass can end a drag even if a widget then handles the
        // event.
        canvasReleased(button);
        return super.m_6348_(viewport.localX(mouseX), viewport.localY(mouseY), button);
    }

    @Override
    public final boolean m_6050_(double mouseX, double mouseY, double delta) {
        double localX = viewport.localX(mouseX);
        double localY = viewport.localY(mouseY);
        return canvasScrolled(localX, localY, delta) || super.m_6050_(localX, localY, delta);
    }

    @Override
    public final void m_94757_(double mouseX, double mouseY) {
        super.m_94757_(viewport.localX(mouseX), viewport.localY(mouseY));
    }

    /** Blurred, dimmed background that fades in over the first 100 ms. */
    public void m_280273_(GuiGraphics graphics) {
        // Runs each frame with false; the calls with true on removal and after showNext are the
        // reset paths.
        BlurHandler.updateShader(false);

        // The fade factor rises from 0 to 1 over 100 ms. At 50 ms it is 0.5, so with opacity 0.5
        // the alpha is round(255·0.5·0.5) = 64 and the gray is 45.
        float opening = Math.min(1F, (Util.m_137550_() - backgroundStarted) / 100F);
        int alpha = (int) Math.round(255D * ClientConfig.BACKGROUND_OPACITY.get() * opening);
        int gray = (int) (90F * opening);
        // Packed ARGB: alpha in the top byte and the same gray value in red, green and blue.
        int color = alpha << 24 | gray << 16 | gray << 8 | gray;
        graphics.m_280509_(0, 0, f_96543_, f_96544_, color);

        MinecraftForge.EVENT_BUS.post(new ScreenEvent.BackgroundRendered(this, graphics));
    }

    /** A reward's cached tooltip: the given head lines (the item's own when null), then the click hint. */
    protected void renderRewardTooltip(GuiGraphics graphics, HoverCache<List<Component>> tooltip, DisplayReward reward,
                                       List<Component> head, int mouseX, int mouseY) {
        // A bit set of Shift, Ctrl, Alt and the advanced-tooltip option, so Shift plus Ctrl gives
        // 3. It is passed to the cache along with the reward.
        int shapeKey = (m_96638_() ? 1 : 0) | (m_96637_() ? 2 : 0)
                | (m_96639_() ? 4 : 0) | (f_96541_.f_91066_.f_92125_ ? 8 : 0);
        List<Component> lines = tooltip.get(reward, shapeKey, Util.m_137550_(),
                () -> {
                    // Built only when the cache asks for it: the given head or the item's normal
                    // tooltip, then a gray click hint, returned as an unmodifiable list.
                    List<Component> list = new ArrayList<>(head != null ? head : m_280152_(f_96541_,
                            reward.stack()));
                    list.add(Component.m_237115_("gui.csgobox.inspect.click_hint")
                            .m_130940_(ChatFormatting.GRAY));
                    return List.copyOf(list);
                });
        graphics.renderTooltip(f_96547_, lines, reward.stack().m_150921_(),
                reward.stack(), mouseX, mouseY);
    }
}
