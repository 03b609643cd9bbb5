/*
 * Client event listener that appends a box's reward listing to the tooltip of each box item and
 * passes whether Shift is held to the catalog.
 */
package com.callemex.csgobox.gui.client;

import com.callemex.csgobox.item.BoxCatalog;
import com.callemex.csgobox.item.ItemCsgoBox;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "csgobox", value = Dist.CLIENT)
public final class BoxTooltips {
    private BoxTooltips() {}

    @SubscribeEvent
    public static void tooltip(ItemTooltipEvent event) {
        // Tooltips of all other items are left untouched.
        if (!(event.getItemStack().m_41720_() instanceof ItemCsgoBox)) return;
        BoxCatalog.appendRewardTooltip(
                ItemCsgoBox.boxId(event.getItemStack()), Screen.m_96638_(), event.getToolTip());
    }
}
