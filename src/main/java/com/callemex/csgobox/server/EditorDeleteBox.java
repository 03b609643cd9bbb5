package com.callemex.csgobox.server;

import com.callemex.csgobox.config.CsgoBoxManage;
import com.callemex.csgobox.gui.CsgoBoxCraftMenu;

import java.io.IOException;

import net.minecraft.server.level.ServerPlayer;

/**
 * Deletion path for the box editor. A request is accepted only from an
 * operator whose editor menu identified by {@code containerId} is currently
 * open, and each request id is accepted only once.
 */
public final class EditorDeleteBox {
    private EditorDeleteBox() {}

    public static String delete(ServerPlayer player, int containerId, int requestId, String id, String revision)
            throws IOException {
        // Requires permission level 2, a living player, and the editor menu with this containerId
        // still open and valid.
        if (!player.m_20310_(2) || !player.m_6084_()
                || !(player.f_36096_ instanceof CsgoBoxCraftMenu editor)
                || editor.f_38840_ != containerId || !editor.m_6875_(player)) {
            return "editor.csgobox.delete_denied";
        }
        // Duplicates are rejected before anything is deleted.
        if (!editor.acceptDeleteRequest(requestId)) return "editor.csgobox.delete_duplicate";
        CsgoBoxManage.deleteDefinition(id, revision);
        // Recipes and trades are regenerated and sessions dropped, because they may refer to the
        // deleted box. Every player is then resynced. An empty string means success.
        ConfiguredAcquisition.refresh(player.f_8924_);
        BoxService.clearSessions();
        player.f_8924_.m_6846_().m_11314_().forEach(BoxService::syncCatalog);
        return "";
    }
}
