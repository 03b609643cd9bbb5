/*
 * Gives the card positions of the opening reel over DURATION ticks. Speed eases in over the first
 * 6 ticks and falls quadratically to 0 at tick 145. Its integral is tabulated per tick when the
 * class loads, and left interpolates between the entries, scaling the normalized distance by
 * travel. Cards are SPACING apart. The constructor's phase sets the starting offset, and its
 * landing sets where inside the winning card the pointer at 0.5 stops.
 */
package com.callemex.csgobox.utils;

public final class ReelMotion {
    public static final int DURATION = 145;
    public static final int WINNER = 45;
    public static final int CARD_COUNT = 50;
    public static final float SPACING = 0.2F;
    public static final float CARD_WIDTH = 0.18F;

    private static final double[] DISTANCE = new double[DURATION + 1];

    static {
        // Cumulative distance per tick, integrated with Simpson's rule.
        for (int tick = 0; tick < DURATION; tick++) {
            DISTANCE[tick + 1] = DISTANCE[tick]
                    + (velocity(tick) + 4.0 * velocity(tick + 0.5) + velocity(tick + 1)) / 6.0;
        }
    }

    private static double velocity(double tick) {
        double ramp = Math.min(1.0, tick / 6.0);
        double remaining = Math.max(0.0, 1.0 - tick / DURATION);
        return ramp * ramp * (3.0 - 2.0 * ramp) * remaining * remaining;
    }

    private final float start;
    private final float travel;

    public ReelMotion(float initialPhase, float landing) {
        if (!Float.isFinite(initialPhase) || initialPhase < 0.0F || initialPhase > 1.0F
                || !Float.isFinite(landing) || landing < 0.0F || landing > 1.0F) {
            throw new IllegalArgumentException("Invalid reel position");
        }
        start = -initialPhase * SPACING;
        // With phase 0 and landing 0.5, start is 0 and travel is 9 - (0.5 - 0.09) = 8.59. Card 0
        // ends at -8.59, so card 45 (WINNER) ends at 0.41 and the pointer sits 0.09 into its 0.18
        // width.
        travel = start + 9.0F - (0.5F - landing * CARD_WIDTH);
    }

    public float left(int index, float ticks) {
        float time = Math.max(0.0F, Math.min(DURATION, ticks));
        int whole = (int) time;
        double distance = DISTANCE[whole];
        if (whole < DURATION) {
            double t = time - whole;
            double t2 = t * t;
            double t3 = t2 * t;
            // Cubic Hermite interpolation between table entries, using the speed at each whole
            // tick as the slope. It matches the table exactly at whole ticks.
            distance = (2.0 * t3 - 3.0 * t2 + 1.0) * DISTANCE[whole]
                    + (t3 - 2.0 * t2 + t) * velocity(whole)
                    + (-2.0 * t3 + 3.0 * t2) * DISTANCE[whole + 1]
                    + (t3 - t2) * velocity(whole + 1);
        }
        return start + index * SPACING - travel * (float) (distance / DISTANCE[DURATION]);
    }

    public int underPointer(float ticks) {
        // At the end of the reel with landing 0.5, (0.5 + 8.59) / 0.2 = 45.45, which floors to
        // card 45.
        return (int) Math.floor((0.5F - left(0, ticks)) / SPACING);
    }
}
