package com.callemex.csgobox.gui;

import com.callemex.csgobox.CsgoBox;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * The box editor's menu. It holds only the player's own inventory, so the screen can take a stack
 * as a sample; the screen never sends slot clicks, so nothing moves.
 */
public class CsgoBoxCraftMenu extends AbstractContainerMenu {
    /** Where the screen draws the inventory: 3 rows of 9, then the hotbar 4 pixels below. */
    public static final int INVENTORY_X = 172, INVENTORY_Y = 154;
    private final Set<Integer> testRequests = new HashSet<>();
    private final Set<Integer> deleteRequests = new HashSet<>();

    public CsgoBoxCraftMenu(int containerId, Inventory inventory) {
        super(CsgoBox.EDITOR_MENU.get(), containerId);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                m_38897_(new Slot(inventory, 9 + row * 9 + column, INVENTORY_X + column * 18, INVENTORY_Y + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            m_38897_(new Slot(inventory, column, INVENTORY_X + column * 18, INVENTORY_Y + 58));
        }
    }

    /** The level every editor packet checks, so a de-opped player's editor stops working at once. */
    @Override
    public boolean m_6875_(Player player) {
        return player.m_6084_() && player.m_20310_(2);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    /** The client picks a new id per request, so a repeated id is a resend and gives nothing. */
    public boolean acceptTestRequest(int requestId) {
        return testRequests.add(requestId);
    }

    public boolean acceptDeleteRequest(int requestId) {
        return deleteRequests.add(requestId);
    }
}
