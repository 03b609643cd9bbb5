/*
 * A reward item string with a grade that the constructor limits to 1 through 5; a blank item is
 * rejected.
 */
package com.callemex.csgobox.config;

public record RewardEntry(
        String item,
        int grade
) {
    public RewardEntry {
        if (item == null || item.isBlank() || grade < 1 || grade > 5) {
            throw new IllegalArgumentException("Invalid reward entry");
        }
    }
}
