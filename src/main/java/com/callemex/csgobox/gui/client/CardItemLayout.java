/*
 * Decides how large an item is drawn in a reward card slot, as fractions of the slot's width and
 * height. TaCZ guns are sized by a gun type read through reflection, and swords, digging tools,
 * tridents, bows and crossbows get their own size. All other items get the default.
 */
package com.callemex.csgobox.gui.client;

import com.callemex.csgobox.compat.TaczCompat;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;

record CardItemLayout(float widthFraction, float heightFraction) {
    float size(float slotWidth, float slotHeight) {
        // The smaller limit wins: in a 100×60 slot, fractions 0.80 and 0.85 give min(80, 51) = 51.
        return Math.min(slotWidth * widthFraction, slotHeight * heightFraction);
    }

    static CardItemLayout of(ItemStack stack) {
        if (TaczCompat.isGun(stack)) {
            boolean pistol = false;
            // Reflection keeps TaCZ optional; any lookup failure leaves the gun sized as a
            // non-pistol.
            try {
                var api = Class.forName("com.tacz.guns.api.TimelessAPI");
                var index = (Optional<?>) api.getMethod("getCommonGunIndex",
                        ResourceLocation.class)
                        .invoke(null, ResourceLocation.m_135820_(TaczCompat.gunId(stack)));
                if (index.isPresent()) {
                    String type = String.valueOf(index.get().getClass().getMethod("getType").invoke(index.get()));
                    pistol = "pistol".equalsIgnoreCase(type) || "handgun".equalsIgnoreCase(type);
                }
            } catch (ReflectiveOperationException | LinkageError ignored) {}
            // Non-pistol guns may reach past the slot height (1.14), while pistols stay smaller.
            return pistol ? new CardItemLayout(0.78F, 0.88F) : new CardItemLayout(0.90F, 1.14F);
        }
        Item item = stack.m_41720_();
        if (item instanceof SwordItem
                || item instanceof DiggerItem
                || item instanceof TridentItem
                || item instanceof BowItem
                || item instanceof CrossbowItem) {
            return new CardItemLayout(0.80F, 0.85F);
        }
        return new CardItemLayout(0.78F, 0.80F);
    }
}
