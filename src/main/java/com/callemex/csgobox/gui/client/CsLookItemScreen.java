package com.callemex.csgobox.gui.client;

import com.callemex.csgobox.compat.TaczCompat;
import com.callemex.csgobox.config.ClientConfig;
import com.callemex.csgobox.utils.ColorTools;
import com.callemex.csgobox.utils.PreviewModelCenter;
import com.callemex.csgobox.utils.PreviewRotation;
import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * One reward, large and centred, turned by dragging and springing back on release. Its back
 * button and Escape return to the screen that opened it.
 */
public final class CsLookItemScreen extends BoxScreen {
    /** Model units to layout units: a full block spans 110 of the 270-high layout. */
    private static final float SIZE = 110.0F;

    private final ItemStack stack;
    private final int grade;
    private final PreviewRotation rotation = new PreviewRotation();

    public CsLookItemScreen(ItemStack stack, int grade, BoxScreen returnScreen) {
        super(TaczCompat.rewardName(stack), returnScreen);
        this.stack = stack.m_41777_();
        this.grade = grade;
    }

    public PreviewRotation rotation() {
        return rotation;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        m_142416_(ClassicBoxUi.action(f_96547_, LAYOUT_WIDTH, LAYOUT_HEIGHT, 72, "back_box",
                Component.m_237115_("gui.csgobox.inspect.back"), button -> m_7379_()));
    }

    @Override
    protected boolean canvasClicked(double mouseX, double mouseY, int button) {
        // Only the item area grabs, so clicks on the back button below reach it.
        if (button != 0 || mouseX < 90 || mouseX >= 390 || mouseY < 40 || mouseY >= 235) return false;
        rotation.grab(Util.m_137550_());
        return true;
    }

    @Override
    protected boolean canvasDragged(int button, double dx, double dy) {
        return button == 0 && rotation.drag(dx, dy, Util.m_137550_());
    }

    @Override
    protected void canvasReleased(int button) {
        if (button == 0) rotation.release(Util.m_137550_());
    }

    @Override
    protected void renderContents(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        rotation.update(Util.m_137550_());
        int color = ColorTools.colorItems(grade);
        ClassicBoxUi.centeredText(graphics, f_96547_, f_96539_, 240, 13, 1.5F, 440, color);
        graphics.m_280509_(180, 31, 300, 32, color);
        renderModel(graphics);
        ClassicBoxUi.centeredText(graphics, f_96547_, Component.m_237115_("gui.csgobox.inspect.drag_hint"),
                240, 238, 0.65F, 300, 0xFFD3D3D3);
    }

    private void renderModel(GuiGraphics graphics) {
        if (stack.m_41619_()) return;
        // TaCZ draws its guns' GUI model as the flat inventory icon; the fixed (item frame) view
        // is the 3D gun, used only while the option is on.
        ItemDisplayContext context = TaczCompat.isGun(stack) && ClientConfig.TACZ_3D_PREVIEW.get()
                ? ItemDisplayContext.FIXED : ItemDisplayContext.GUI;
        BakedModel model = f_96541_.m_91291_().m_174264_(stack, f_96541_.f_91073_, f_96541_.f_91074_, 0);
        PreviewModelCenter.Center center = PreviewModelCenter.of(model, stack);
        graphics.m_280262_();
        PoseStack pose = graphics.m_280168_();
        pose.m_85836_();
        try {
            // As GuiGraphics draws items: y flipped, z lifted above the background. The rotation
            // turns the model about the middle of its bounding box, not its corner.
            pose.m_252880_(240, 136, 150);
            pose.m_85841_(SIZE, -SIZE, SIZE);
            pose.m_252781_(Axis.f_252529_.m_252961_(rotation.pitch()));
            pose.m_252781_(Axis.f_252436_.m_252961_(rotation.yaw()));
            pose.m_252880_(-center.x(), -center.y(), -center.z());
            boolean flat = !model.m_7547_();
            if (flat) Lighting.m_84930_();
            f_96541_.m_91291_().m_115143_(stack, context, false, pose, graphics.m_280091_(),
                    0xF000F0, OverlayTexture.f_118083_, model);
            graphics.m_280262_();
            if (flat) Lighting.m_84931_();
        } finally {
            pose.m_85849_();
        }
    }
}
