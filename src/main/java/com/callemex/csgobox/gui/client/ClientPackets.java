/*
 * Handles the preview, result and catalog packets on the client and clears client state on logout.
 * A preview opens a CsboxScreen for a living player. A later result with the same token either
 * calls that screen's m_7379_ for an empty reward or shows a CsboxProgressScreen with the reward
 * and grade. A catalog resets the expected acquisition ids, replaces the catalog entries and
 * rebuilds two creative tabs.
 */
package com.callemex.csgobox.gui.client;

import com.callemex.csgobox.item.BoxCatalog;
import com.callemex.csgobox.item.ModItems;
import com.callemex.csgobox.packet.PacketBoxCatalog;
import com.callemex.csgobox.packet.PacketBoxPreview;
import com.callemex.csgobox.packet.PacketBoxResult;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Client-side handlers for the mod's client-bound packets. */
@Mod.EventBusSubscriber(modid = "csgobox", value = Dist.CLIENT)
public final class ClientPackets {
    private ClientPackets() {
    }

    public static void preview(PacketBoxPreview packet) {
        Minecraft minecraft = Minecraft.m_91087_();
        // The screen opens only while a player exists and is alive.
        if (minecraft.f_91074_ != null && minecraft.f_91074_.m_6084_()) {
            minecraft.m_91152_(new CsboxScreen(packet));
        }
    }

    public static void result(PacketBoxResult packet) {
        Minecraft minecraft = Minecraft.m_91087_();
        // A result is dropped unless the current screen is a CsboxScreen holding the same token,
        // so a result for a screen already replaced has no effect.
        if (minecraft.f_91074_ != null
                && minecraft.f_91080_ instanceof CsboxScreen screen
                && screen.token().equals(packet.token())) {
            if (packet.reward().m_41619_()) {
                screen.m_7379_();
            } else {
                screen.showNext(new CsboxProgressScreen(screen.rewards(), packet.reward(), packet.grade()));
            }
        }
    }

    public static void catalog(PacketBoxCatalog packet) {
        // The acquisition ids are reset before the catalog is replaced, so summaries that arrive
        // afterwards are matched against the new entry ids.
        ClientAcquisitions.reset(packet.entries().stream().map(BoxCatalog.Entry::id).toList());
        BoxCatalog.replace(packet.entries());
        Minecraft minecraft = Minecraft.m_91087_();
        // Tab contents are rebuilt only when both a level and a player exist, using display
        // parameters taken from them. Both the equipment tab and the tab from CreativeModeTabs get
        // the same parameters.
        if (minecraft.f_91073_ != null && minecraft.f_91074_ != null) {
            CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(
                    minecraft.f_91073_.m_246046_(), minecraft.f_91074_.m_36337_(),
                    minecraft.f_91073_.m_9598_());
            ModItems.EQUIPMENT_TAB.get().m_269498_(parameters);
            CreativeModeTabs.m_258007_().m_269498_(parameters);
        }
    }

    @SubscribeEvent
    public static void logout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Logging out empties the expected ids, the catalog and the ground reel textures, so
        // nothing from the previous connection carries over.
        ClientAcquisitions.reset(List.of());
        BoxCatalog.replace(List.of());
        GroundBoxRenderer.clear();
    }
}
