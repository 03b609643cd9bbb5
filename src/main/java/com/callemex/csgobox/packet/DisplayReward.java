/*
 * A reward stack and its grade, read by the buffer constructor in the same order write emits them.
 */
package com.callemex.csgobox.packet;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;

public record DisplayReward(ItemStack stack, int grade) {
    public DisplayReward(FriendlyByteBuf buf) { this(buf.m_130267_(), buf.m_130242_()); }
    public void write(FriendlyByteBuf buf) { buf.m_130055_(stack); buf.m_130130_(grade); }
}
