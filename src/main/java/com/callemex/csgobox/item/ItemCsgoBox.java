package com.callemex.csgobox.item;

import com.callemex.csgobox.block.ModBlocks;
import com.callemex.csgobox.block.PlacedBoxEntity;
import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.server.BoxService;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One item for every box; the box id lives in the stack tag and picks the definition.
 */
public final class ItemCsgoBox extends BlockItem {
    public static final String BOX_ID_TAG = "BoxId";

    public ItemCsgoBox() {
        super(ModBlocks.BOX.get(), new Properties());
    }

    /** "" for a stack of another item or a box without an id. */
    public static String boxId(ItemStack stack) {
        return stack.m_41720_() instanceof ItemCsgoBox && stack.m_41782_()
                ? stack.m_41783_().m_128461_(BOX_ID_TAG) : "";
    }

    public static ItemStack setBoxId(String id, ItemStack stack) {
        stack.m_41784_().m_128359_(BOX_ID_TAG, id);
        return stack;
    }

    /**
     * Only the id is stored: the name is resolved from BoxCatalog when shown, so a renamed box
     * needs no new stacks and strict NBT matches see the same tag everywhere.
     */
    public static ItemStack setBoxInfo(BoxDefinition box, ItemStack stack) {
        return setBoxId(box.id(), stack);
    }

    @Override
    protected boolean m_7274_(BlockPos pos, Level level, @Nullable Player player, ItemStack stack, BlockState state) {
        // The placed block keeps the pool of the stack it came from; setPoolId rejects invalid ids.
        if (level.m_7702_(pos) instanceof PlacedBoxEntity box) {
            box.setPoolId(boxId(stack));
            return true;
        }
        return false;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // BoxService previews the selected hotbar slot, so only the main hand opens a preview.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResultHolder.m_19098_(stack);
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) BoxService.preview(serverPlayer);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        // The catalog is only filled on the client; elsewhere, or for an unknown id, the block name shows.
        String id = boxId(stack);
        return !id.isEmpty() && BoxCatalog.entries().stream().anyMatch(entry -> entry.id().equals(id))
                ? Component.m_237113_(BoxCatalog.displayName(id)) : super.m_7626_(stack);
    }
}
