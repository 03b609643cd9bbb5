// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
    /** create: the client menu on the local player's inventory, then its screen */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void m_96201_(MenuType<T> type, Minecraft mc, int containerId, Component title) {
        var constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
        if (constructor == null) return;
        Inventory inv = mc.f_91074_.m_150109_();
        var screen = constructor.m_96214_(type.m_39985_(containerId, inv), inv, title);
        mc.f_91074_.f_36096_ = screen.m_6262_();
        mc.m_91152_(screen);
    }
    // The last registration wins: a host booted twice in one JVM registers again.
    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> c) {
        SCREENS.put(type, c);
    }
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U m_96214_(T menu, Inventory inv, Component title);
    }
}
