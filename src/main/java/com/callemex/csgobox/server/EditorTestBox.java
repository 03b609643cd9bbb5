/*
 * Hands the requesting player a test copy of a configured box, plus that box's key item when one
 * is configured, and returns a translation key for the outcome, where an empty string means
 * success. The request goes through only if the player passes its checks, its open menu is a
 * CsgoBoxCraftMenu with a matching container id that accepts the player, the box exists, the
 * caller's revision string still equals the stored one, and the menu has not already accepted this
 * request id.
 */
package com.callemex.csgobox.server;

import com.callemex.csgobox.config.BoxConfigStore;
import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.config.CsgoBoxManage;
import com.callemex.csgobox.gui.CsgoBoxCraftMenu;
import com.callemex.csgobox.item.ItemCsgoBox;
import com.callemex.csgobox.item.ModItems;
import com.callemex.csgobox.utils.BoxKeys;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class EditorTestBox {
    private EditorTestBox() {
    }

    public static String give(ServerPlayer player, int containerId, int requestId, String id, String revision) {
        if (!player.m_20310_(2)
                || !player.m_6084_()
                || !(player.f_36096_ instanceof CsgoBoxCraftMenu menu)
                || menu.f_38840_ != containerId
                || !menu.m_6875_(player)) {
            return "editor.csgobox.test_denied";
        }
        BoxDefinition box = CsgoBoxManage.find(id);
        if (box == null) {
            return "message.csgobox.unknown_box";
        }
        // A mismatch means the caller was working from an older version of the box, so nothing is
        // handed out.
        if (!BoxConfigStore.revision(box).equals(revision)) {
            return "editor.csgobox.test_stale";
        }
        // This check comes after all the others so that a request id is spent only when everything
        // else has passed; a repeated id is refused.
        if (!menu.acceptTestRequest(requestId)) {
            return "editor.csgobox.test_duplicate";
        }
        ItemStack key = box.key().isEmpty() ? ItemStack.f_41583_ : BoxKeys.parse(box.key());
        BoxService.deliver(player, ItemCsgoBox.setBoxInfo(box, new ItemStack(ModItems.ITEM_CSGOBOX.get())));
        if (!key.m_41619_()) {
            BoxService.deliver(player, key);
        }
        player.m_150109_().m_6596_();
        player.f_36096_.m_38946_();
        return "";
    }
}
