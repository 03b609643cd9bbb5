/*
 * Block item that places the box block and records a colour variant in the stack's NBT under
 * APPEARANCE_TAG. Stacks without a tag read as GOLD. When this item places a PlacedBoxEntity it
 * marks it empty. The displayed name embeds the appearance's translated name, and the tooltip adds
 * one fixed grey line.
 */
package com.callemex.csgobox.item;

import com.callemex.csgobox.block.ModBlocks;
import com.callemex.csgobox.block.PlacedBoxEntity;
import com.callemex.csgobox.config.BoxAppearance;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class EmptyBoxItem extends BlockItem {

    public static final String APPEARANCE_TAG = "Appearance";

    public EmptyBoxItem() {
        super(ModBlocks.BOX.get(), new Properties().m_41487_(16));
    }

    public static BoxAppearance appearance(ItemStack stack) {
        // Only whether any tag exists is checked here; resolving the stored string, including a
        // missing key, is left to BoxAppearance.byId.
        return stack.m_41782_()
                ? BoxAppearance.byId(stack.m_41783_().m_128461_(APPEARANCE_TAG))
                : BoxAppearance.GOLD;
    }

    /**
     * The tag is always written, so stacks made here keep their appearance even when it is GOLD.
     */
    public static ItemStack create(BoxAppearance appearance) {
        ItemStack stack = new ItemStack(ModItems.ITEM_EMPTY_BOX.get());
        stack.m_41784_().m_128359_(APPEARANCE_TAG, appearance.id());
        return stack;
    }

    @Override
    protected boolean m_7274_(BlockPos pos, Level level, Player player, ItemStack stack, BlockState state) {
        // Returns true only when the block entity at pos is a PlacedBoxEntity, after calling
        // setEmpty on it. Any other block entity, or none, returns false.
        if (level.m_7702_(pos) instanceof PlacedBoxEntity box) {
            box.setEmpty();
            return true;
        }
        return false;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // The appearance's translation key is passed as an argument, so the item's name key can
        // place the colour wherever the language needs it.
        return Component.m_237110_(
                "item.csgobox.empty_box",
                Component.m_237115_(appearance(stack).translationKey())
        );
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltips.csgobox.empty_box").m_130940_(ChatFormatting.GRAY));
    }

}
