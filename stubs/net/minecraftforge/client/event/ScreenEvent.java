// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Event;

public abstract class ScreenEvent extends Event {
    public static class BackgroundRendered extends ScreenEvent {
        /**
         * Screen and graphics are dropped here.
         */
        public BackgroundRendered(Screen screen, GuiGraphics guiGraphics) {}
    }
}
