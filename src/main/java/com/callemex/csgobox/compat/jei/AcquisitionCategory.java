/*
 * JEI category that lays out and draws one AcquisitionRecipe in a 172 by 112 panel. setRecipe
 * places the item slots: a 3 by 3 grid for crafting, one or two cost slots for trades, and the
 * output slot at the right for every kind. draw then adds scaled text lines and, for crafting and
 * trade, the arrow, choosing lines by recipe kind. DROP recipes get no input slots and show
 * entity, chance and source text instead.
 */
package com.callemex.csgobox.compat.jei;

import com.callemex.csgobox.item.ModItems;

import java.util.Locale;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

final class AcquisitionCategory implements IRecipeCategory<AcquisitionRecipe> {
    private final IDrawable icon, arrow;

    AcquisitionCategory(IGuiHelper gui) {
        icon = gui.createDrawableItemLike(ModItems.ITEM_CSGOBOX.get());
        arrow = gui.getRecipeArrow();
    }

    @Override public RecipeType<AcquisitionRecipe> getRecipeType() { return CsgoBoxJeiPlugin.TYPE; }
    @Override public Component getTitle() { return tr("title"); }
    @Override public int getWidth() { return 172; }
    @Override public int getHeight() { return 112; }
    @Override @SuppressWarnings({"removal", "RedundantSuppression"}) public IDrawable getIcon() { return icon; }

    /**
     * Prefixes every translation key with jei.csgobox., so getTitle resolves jei.csgobox.title and
     * draw resolves kind keys such as jei.csgobox.crafting.
     */
    private static Component tr(String key, Object... args) {
        return Component.m_237110_("jei.csgobox." + key, args);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AcquisitionRecipe recipe, IFocusGroup focuses) {
        var output = builder.addOutputSlot(136, 39).addItemStack(recipe.output());
        output.setOutputSlotBackground();
        if (recipe.kind() == AcquisitionRecipe.Kind.CRAFTING) {
            // Reads exactly nine inputs, so crafting recipes must carry nine entries, empty ones
            // included. Index i maps to column i % 3 and row i / 3; for i = 5 that gives x = 8 +
            // 2*18 = 44 and y = 22 + 1*18 = 40.
            for (int i = 0; i < 9; i++) {
                builder.addInputSlot(8 + i % 3 * 18, 22 + i / 3 * 18)
                        .addItemStack(recipe.inputs().get(i))
                        .setStandardSlotBackground();
            }
        } else if (recipe.kind() == AcquisitionRecipe.Kind.TRADE) {
            builder.addInputSlot(16, 39).addItemStack(recipe.inputs().get(0)).setStandardSlotBackground();
            // The second trade cost is optional; an empty second input gets no slot at all.
            if (!recipe.inputs().get(1).m_41619_()) {
                builder.addInputSlot(49, 39).addItemStack(recipe.inputs().get(1)).setStandardSlotBackground();
            }
        }
    }

    private void text(GuiGraphics graphics, Component line, int x, int y, int width) {
        var font = Minecraft.m_91087_().f_91062_;
        // Shrinks text wider than the given width and never enlarges it: a 200 pixel line in 100
        // pixels draws at scale 0.5. The max with 1 avoids dividing by zero for empty text.
        float scale = Math.min(1F, width / (float) Math.max(1, font.m_92852_(line)));
        // The transform is pushed and popped around the draw so the scale does not leak into later
        // lines.
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(x, y, 0);
        graphics.m_280168_().m_85841_(scale, scale, 1F);
        graphics.m_280614_(font, line, 0, 0, 0xFF303030, false);
        graphics.m_280168_().m_85849_();
    }

    @Override
    public void draw(AcquisitionRecipe recipe, IRecipeSlotsView slots, GuiGraphics graphics,
                     double mouseX, double mouseY) {
        text(graphics, tr(recipe.kind().name().toLowerCase(Locale.ROOT)), 4, 3, 164);
        if (recipe.kind() == AcquisitionRecipe.Kind.CRAFTING || recipe.kind() == AcquisitionRecipe.Kind.TRADE) {
            arrow.draw(graphics, 91, 39);
        }
        if (recipe.kind() == AcquisitionRecipe.Kind.DROP) {
            // Unknown entity ids fall back to showing the raw id string.
            var type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(recipe.source()));
            text(graphics, type == null ? Component.m_237113_(recipe.source()) : type.m_20676_(), 4, 29, 117);
            // chance is stored as a fraction, so 0.025 prints as 2.500%.
            text(graphics, tr("chance", String.format(Locale.ROOT, "%.3f%%", recipe.chance() * 100)), 4, 48, 117);
            text(graphics, Component.m_237113_(recipe.source()), 4, 69, 164);
        } else if (recipe.kind() == AcquisitionRecipe.Kind.TRADE) {
            var profession = new ResourceLocation(recipe.source());
            // Builds the villager profession translation key from the id's two parts, so
            // minecraft:farmer becomes entity.minecraft.villager.farmer.
            text(graphics, Component.m_237115_("entity." + profession.m_135827_() + ".villager." + profession.m_135815_()), 4, 21, 117);
            text(graphics, tr("trade_details",
                    recipe.level(), recipe.uses(), recipe.xp()), 4, 69, 164);
            text(graphics, tr("trade_candidate"), 4, 85, 164);
        } else {
            text(graphics, tr("shaped"), 4, 85, 164);
        }
        text(graphics, recipe.output().m_41786_(), 4, 101, 164);
    }
}
