/*
 * Timing for a box opening on the ground: the reel runs for ReelMotion.DURATION ticks, the lid for
 * LID_TICKS and the settling for SETTLE_TICKS, so TOTAL_TICKS is 145 + 16 + 10 = 171.
 */
package com.callemex.csgobox.utils;

import java.util.Random;

public final class GroundAnimation {
    public static final int LID_TICKS = 16;
    public static final int SETTLE_TICKS = 10;
    public static final int TOTAL_TICKS = ReelMotion.DURATION + LID_TICKS + SETTLE_TICKS;
    public static final int REUSE_DELAY_TICKS = 40;

    private GroundAnimation() {
    }

    /**
     * Discards CARD_COUNT draws bounded by samples (at least 1) before taking the phase and
     * landing. Equal seed and samples therefore always give the same motion.
     */
    public static ReelMotion motion(long seed, int samples) {
        Random random = new Random(seed);
        for (int i = 0; i < ReelMotion.CARD_COUNT; i++) {
            random.nextInt(Math.max(1, samples));
        }
        // The landing is kept between 0.12 and 0.88, inside the 0 to 1 range that ReelMotion
        // accepts.
        return new ReelMotion(random.nextFloat(), random.nextFloat(0.12F, 0.88F));
    }

    public static float lid(float from, boolean open, float elapsed) {
        float finalTarget = open ? 1.0F : 0.0F;
        // Clamps the progress to 0..1 and then eases it with smoothstep. For example, elapsed 8
        // gives t 0.5, which returns the point halfway between from and the target.
        float t = Math.max(0.0F, Math.min(1.0F, elapsed / LID_TICKS));
        t = t * t * (3.0F - 2.0F * t);
        return from + (finalTarget - from) * t;
    }
}
