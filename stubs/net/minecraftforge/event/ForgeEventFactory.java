// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.event;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/** The game's hooks into the Forge bus (ItemStack.m_41651_ calls onItemTooltip). */
public final class ForgeEventFactory {
    private ForgeEventFactory() {}

    public static ItemTooltipEvent onItemTooltip(ItemStack stack, Player player, List<Component> list, TooltipFlag flags) {
        var event = new ItemTooltipEvent(stack, player, list, flags);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }
}
