/*
 * Recognises TACZ gun stacks by registry key and reads their gun id from a string tag named GunId.
 * Display names are resolved reflectively through the TACZ API when it can be loaded, falling back
 * to the raw id text. validate rejects gun stacks whose tag cannot name a gun.
 */
package com.callemex.csgobox.compat;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Presents TACZ gun items without taking a compile-time dependency on the external mod. */
public final class TaczCompat {
    private static final ResourceLocation GUN = new ResourceLocation("tacz", "modern_kinetic_gun");

    private TaczCompat() {
    }

    public static boolean isGun(ItemStack stack) {
        return !stack.m_41619_() && GUN.equals(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
    }

    public static String gunId(ItemStack stack) {
        // Returns an empty string for non-gun stacks and for guns without a tag, so callers can
        // treat blank as no id.
        return isGun(stack) && stack.m_41782_() ? stack.m_41783_().m_128461_("GunId") : "";
    }

    public static Component rewardName(ItemStack stack) {
        // Stacks passing the first check, and all non-guns, return their usual name without
        // touching TACZ.
        if (stack.m_41788_() || !isGun(stack))
            return stack.m_41786_();
        try {
            Class<?> api = Class.forName("com.tacz.guns.api.TimelessAPI");
            var index = (Optional<?>) api.getMethod("getCommonGunIndex", ResourceLocation.class)
                    .invoke(null, ResourceLocation.m_135820_(gunId(stack)));
            // An unknown gun id yields an empty index, and a null or blank name key also falls
            // through, so both end at the raw id.
            if (index.isPresent()) {
                Object pojo = index.get().getClass().getMethod("getPojo").invoke(index.get());
                String key = (String) pojo.getClass().getMethod("getName").invoke(pojo);
                if (key != null && !key.isBlank()) {
                    return Component.m_237115_(key);
                }
            }
        } catch (ReflectiveOperationException | LinkageError ignored) {
            // TACZ is unavailable; fall back to the raw gun id.
        }
        return Component.m_237113_(gunId(stack));
    }

    public static void validate(ItemStack stack) {
        // Type 8 is the NBT string tag type; a gun must carry a non-blank, parseable string GunId,
        // and the exception message is a translation key for the editor.
        if (isGun(stack) && (!stack.m_41782_() || !stack.m_41783_().m_128425_("GunId", 8)
                || ResourceLocation.m_135820_(gunId(stack)) == null || gunId(stack).isBlank())) {
            throw new IllegalArgumentException("editor.csgobox.tacz_sample_required");
        }
    }
}
