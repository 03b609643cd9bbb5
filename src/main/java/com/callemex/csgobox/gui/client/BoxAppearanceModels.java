/*
 * Client model hooks that let box item models change with the box's appearance. register() adds an
 * "appearance" item property to the filled and empty box items, and appearance() chooses which
 * appearance a stack shows. preview() makes a filled box tagged with a given appearance, so it can
 * be rendered without a real box id.
 */
package com.callemex.csgobox.gui.client;

import com.callemex.csgobox.config.BoxAppearance;
import com.callemex.csgobox.item.BoxCatalog;
import com.callemex.csgobox.item.EmptyBoxItem;
import com.callemex.csgobox.item.ItemCsgoBox;
import com.callemex.csgobox.item.ModItems;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class BoxAppearanceModels {
    private static final String PREVIEW_TAG = "CsgoBoxEditorAppearance";

    private BoxAppearanceModels() {}

    public static void register() {
        ItemProperties.register(ModItems.ITEM_CSGOBOX.get(), new ResourceLocation("csgobox", "appearance"),
                (stack, level, entity, seed) -> appearance(stack).modelNumber() / 10F);
        ItemProperties.register(ModItems.ITEM_EMPTY_BOX.get(), new ResourceLocation("csgobox", "appearance"),
                (stack, level, entity, seed) -> EmptyBoxItem.appearance(stack).modelNumber() / 10F);
    }

    public static BoxAppearance appearance(ItemStack stack) {
        if (stack.m_41720_() instanceof EmptyBoxItem) return EmptyBoxItem.appearance(stack);
        // A preview tag takes priority over the catalog appearance for the stack's box id.
        if (stack.m_41782_() && stack.m_41783_().m_128441_(PREVIEW_TAG)) {
            return BoxAppearance.byId(stack.m_41783_().m_128461_(PREVIEW_TAG));
        }
        return BoxCatalog.appearance(ItemCsgoBox.boxId(stack));
    }

    public static ItemStack preview(BoxAppearance appearance) {
        ItemStack sample = new ItemStack(ModItems.ITEM_CSGOBOX.get());
        // Only the tag is set; the sample has no box id.
        sample.m_41784_().m_128359_(PREVIEW_TAG, appearance.id());
        return sample;
    }
}
