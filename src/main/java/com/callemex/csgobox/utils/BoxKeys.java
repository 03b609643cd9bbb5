/*
 * Turns a stored key string into an item stack and decides whether a held stack counts as that
 * key.
 */
package com.callemex.csgobox.utils;

import net.minecraft.world.item.ItemStack;

public final class BoxKeys {
    private BoxKeys() {
    }

    /**
     * A blank string gives ItemStack.f_41583_ without parsing; anything else goes through
     * ItemNBT.parseStrict.
     */
    public static ItemStack parse(String value) {
        return value.isBlank() ? ItemStack.f_41583_ : ItemNBT.parseStrict(value);
    }

    /**
     * The candidate must be of the required item. When required.m_41782_() holds, the stricter
     * ItemStack.m_150942_ comparison must pass as well.
     */
    public static boolean matches(ItemStack required, ItemStack candidate) {
        return !required.m_41619_()
                && !candidate.m_41619_()
                && candidate.m_150930_(required.m_41720_())
                && (!required.m_41782_() || ItemStack.m_150942_(required, candidate));
    }
}
