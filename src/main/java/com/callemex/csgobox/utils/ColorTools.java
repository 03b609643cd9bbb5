package com.callemex.csgobox.utils;

/** Rarity colours shared by cards, tooltips and reels. */
public final class ColorTools {
    /**
     * ARGB, grades 1 to 5: light blue, blue, purple, pink, and gold for the legendary grade, the
     * same gold as the legendary card background. Grades outside 1..5 are clamped.
     */
    private static final int[] GRADES = {0xFF5E98D9, 0xFF4B69FF, 0xFF8847FF, 0xFFD32CE6, 0xFFE4AE39};

    private ColorTools() {
    }

    public static int colorItems(int grade) {
        return GRADES[Math.max(1, Math.min(5, grade)) - 1];
    }
}
