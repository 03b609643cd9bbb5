/*
 * Picks one of five grades, 5 down to 1, from weights listed grade 5 first. effectiveWeights drops
 * grades whose weight is zero or that available rejects, adds twice the luck to every grade except
 * grade 1 (the last entry), and clamps each result at zero. grade then rolls a uniform value below
 * the total and walks the list.
 */
package com.callemex.csgobox.utils;

import java.util.Arrays;
import java.util.List;
import java.util.function.IntPredicate;
import java.util.random.RandomGenerator;

public final class WeightedSelection {
    private WeightedSelection() {
    }

    public static int grade(RandomGenerator random, List<Integer> weights, IntPredicate available, float luck) {
        long[] effective = effectiveWeights(weights, available, luck);
        long total = Arrays.stream(effective).sum();
        // With effective weights 1, 2, 3, 4, 10, a roll of 0 gives grade 5. A roll of 3 is not
        // below 1, leaves 2, which is not below 2, and leaves 0, which is below 3, so it gives
        // grade 3.
        long roll = random.nextLong(total);
        for (int i = 0; i < 5; i++) {
            if (roll < effective[i]) {
                return 5 - i;
            }
            roll -= effective[i];
        }
        throw new AssertionError("Unreachable weighted selection");
    }

    public static long[] effectiveWeights(List<Integer> weights, IntPredicate available, float luck) {
        if (weights.size() != 5) {
            throw new IllegalArgumentException("Expected five weights");
        }
        long[] effective = new long[5];
        long total = 0;
        // Doubled luck is cut to the int range, and NaN or infinite luck adds nothing. Luck 1.5
        // gives a bonus of 3.
        long bonus = Float.isFinite(luck)
                ? (long) Math.max(-Integer.MAX_VALUE, Math.min(Integer.MAX_VALUE, luck * 2.0))
                : 0;
        for (int i = 0; i < 5; i++) {
            int weight = weights.get(i);
            if (weight < 0) {
                throw new IllegalArgumentException("Negative weight");
            }
            if (weight > 0 && available.test(5 - i)) {
                // The result is clamped at zero: luck -5 gives a bonus of -10, which turns a
                // weight of 4 into 0.
                effective[i] = Math.max(0, weight + (i < 4 ? bonus : 0));
                total += effective[i];
            }
        }
        // If negative luck wiped out every grade, the weights are computed again without luck. A
        // zero total without negative luck throws.
        if (total == 0 && bonus < 0) {
            return effectiveWeights(weights, available, 0.0F);
        }
        if (total == 0) {
            throw new IllegalArgumentException("No weighted rewards available");
        }
        return effective;
    }
}
