/*
 * Drag-to-rotate state for a preview, with yaw and pitch each held by a damped spring axis clamped
 * to ±3.0 and ±1.15. While dragging, mouse deltas move each axis target and the angles follow at
 * frequency 30. After release they keep following that target for 120 ms, then both targets reset
 * to 0 and the angles spring back at frequency 10. Times are in milliseconds, as the division by
 * 1000.0 shows. grab, drag and release each call update first, and update advances the motion to
 * the given time.
 */
package com.callemex.csgobox.utils;

public final class PreviewRotation {
    private static final double SENSITIVITY = 0.018;
    private static final long RELEASE_HOLD_MS = 120;

    private final Axis yaw = new Axis(3.0);
    private final Axis pitch = new Axis(1.15);
    private boolean dragging;
    private long lastTime = -1;
    private long returnAt;

    public float yaw() {
        return (float) yaw.angle;
    }

    public float pitch() {
        return (float) pitch.angle;
    }

    public boolean isDragging() {
        return dragging;
    }

    /**
     * update runs first so the angle catches up to now before hold freezes the target at it.
     * Grabbing during the spring-back therefore stops the preview where it is.
     */
    public void grab(long now) {
        update(now);
        dragging = true;
        yaw.hold();
        pitch.hold();
    }

    public boolean drag(double dx, double dy, long now) {
        if (!dragging) {
            return false;
        }
        update(now);
        yaw.move(dx * SENSITIVITY);
        // dy is negated, so pitch moves opposite to the screen's y delta.
        pitch.move(-dy * SENSITIVITY);
        return true;
    }

    public void release(long now) {
        if (!dragging) {
            return;
        }
        update(now);
        dragging = false;
        returnAt = now + RELEASE_HOLD_MS;
    }

    public void update(long now) {
        // The first call only records the time and cannot step the axes.
        if (lastTime < 0) {
            lastTime = now;
            return;
        }
        // A time that does not move forward leaves the state unchanged.
        if (now <= lastTime) {
            return;
        }
        long start = lastTime;
        lastTime = now;
        if (dragging) {
            step((now - start) / 1000.0, 30.0);
            return;
        }
        // Splits the elapsed span at returnAt. For example, start 1000, returnAt 1050 and now 1100
        // step 50 ms at frequency 30 toward the drag target, then 50 ms at frequency 10 toward
        // zero.
        if (start < returnAt) {
            long heldUntil = Math.min(now, returnAt);
            step((heldUntil - start) / 1000.0, 30.0);
            start = heldUntil;
        }
        if (now > start) {
            yaw.target = pitch.target = 0.0;
            step((now - start) / 1000.0, 10.0);
        }
    }

    private void step(double seconds, double frequency) {
        yaw.step(seconds, frequency);
        pitch.step(seconds, frequency);
    }

    private static final class Axis {
        final double limit;
        double angle;
        double velocity;
        double target;

        Axis(double limit) {
            this.limit = limit;
        }

        void hold() {
            target = angle;
            velocity = 0.0;
        }

        void move(double delta) {
            target = Math.max(-limit, Math.min(limit, target + delta));
        }

        void step(double seconds, double frequency) {
            // Closed-form step of a critically damped spring toward the target, so the result does
            // not depend on how the time is split into calls.
            double offset = angle - target;
            double change = (velocity + frequency * offset) * seconds;
            double decay = Math.exp(-frequency * seconds);
            angle = target + (offset + change) * decay;
            velocity = (velocity - frequency * change) * decay;
            // Reaching the limit stops the axis there and clears its velocity.
            if (Math.abs(angle) > limit) {
                angle = Math.copySign(limit, angle);
                velocity = 0.0;
            }
            // Snaps the axis onto the target once it is close and slow enough, so the motion comes
            // to an exact rest.
            if (Math.abs(angle - target) < 0.0001 && Math.abs(velocity) < 0.001) {
                angle = target;
                velocity = 0.0;
            }
        }
    }
}
