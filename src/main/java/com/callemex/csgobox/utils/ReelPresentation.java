package com.callemex.csgobox.utils;

/**
 * Shaping curves for the screen reel. Positions are fractions of the reel width, 0 at the left
 * edge and 1 at the right; every result stays within 0..1.
 */
public final class ReelPresentation {
    private ReelPresentation() {
    }

    /** 0 at the centre, rising smoothly to 1 at either edge and beyond. */
    public static float depth(float position) {
        return smooth(Math.abs(position - 0.5F) * 2.0F);
    }

    public static float mix(float from, float to, float amount) {
        return from + (to - from) * amount;
    }

    /** Smoothstep clamped to 0..1, so samples past either end (ReelFocus reads 9/8) stay flat. */
    public static float smooth(float t) {
        t = Math.max(0.0F, Math.min(1.0F, t));
        return t * t * (3.0F - 2.0F * t);
    }

    /** Opaque across the middle, fading to clear over the outer 12% at each side. */
    public static float edgeAlpha(float position) {
        return smooth(Math.min(position, 1.0F - position) / 0.12F);
    }

    /** Full at the centre, dimmed to 55% at the edges so the cards seem to turn away. */
    public static float brightness(float position) {
        return 1.0F - 0.45F * depth(position);
    }
}
