package com.callemex.csgobox.utils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Item stacks as SNBT text, e.g. {id:"minecraft:diamond",Count:1b,tag:{...}}: the form box definitions store. */
public final class ItemNBT {
    private ItemNBT() {}

    /** Throws rather than returning an empty stack, so a bad reward or cost is refused, never dropped silently. */
    public static ItemStack parseStrict(String text) {
        CompoundTag tag;
        try {
            tag = TagParser.m_129359_(text);
        } catch (Exception exception) {
            throw new IllegalArgumentException("editor.csgobox.bad_item");
        }
        // Loading a stack turns an unknown id into air, so the id is checked against the registry first.
        ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_("id"));
        if (id == null || !ForgeRegistries.ITEMS.containsKey(id)) throw new IllegalArgumentException("editor.csgobox.unknown_item");
        ItemStack stack = ItemStack.m_41712_(tag);
        if (stack.m_41619_()) throw new IllegalArgumentException("editor.csgobox.bad_item");
        return stack;
    }

    /** "" stands for no stack (an unset second trade cost). */
    public static ItemStack getStacks(String text) {
        return text.isEmpty() ? ItemStack.f_41583_ : parseStrict(text);
    }

    /** The stack's save tag as text, count and tag included, which parseStrict reads back. */
    public static String getStacksData(ItemStack stack) {
        return stack.m_41739_(new CompoundTag()).m_7916_();
    }
}
