package com.callemex.csgobox.utils;

/**
 * Maps the box screens' fixed 480 × 270 layout onto the window: one uniform scale that fits both
 * sides, centred, so the layout keeps its shape at every window size.
 */
public record BoxViewport(double left, double top, double scale) {
    private static final double WIDTH = 480.0;
    private static final double HEIGHT = 270.0;

    public static BoxViewport fit(int width, int height) {
        // The smaller ratio wins, leaving bars on the other axis; fitting 480 × 270 itself gives
        // scale 1 at the origin. A zero-sized window keeps a tiny positive scale so localX never
        // divides by zero.
        double scale = Math.max(1.0E-4, Math.min(width / WIDTH, height / HEIGHT));
        return new BoxViewport((width - WIDTH * scale) / 2.0, (height - HEIGHT * scale) / 2.0, scale);
    }

    public double localX(double screenX) {
        return (screenX - left) / scale;
    }

    public double localY(double screenY) {
        return (screenY - top) / scale;
    }

    /** Deltas are only scaled: an offset would distort movement. */
    public double localDelta(double delta) {
        return delta / scale;
    }

    public double screenX(double localX) {
        return left + localX * scale;
    }

    public double screenY(double localY) {
        return top + localY * scale;
    }
}
