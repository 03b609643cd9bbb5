/*
 * Says which items opening a box uses up: the box, a key, or both. Each mode carries a string id,
 * which parse, valid and the editor translation key use.
 */
package com.callemex.csgobox.config;

public enum ConsumptionMode {
    BOX("box", true, false),
    KEY("key", false, true),
    BOTH("both", true, true);

    private final String id;
    private final boolean box;
    private final boolean key;

    ConsumptionMode(String id, boolean box, boolean key) {
        this.id = id;
        this.box = box;
        this.key = key;
    }

    public String id() {
        return id;
    }

    public boolean consumesBox() {
        return box;
    }

    public boolean requiresKey() {
        return key;
    }

    /**
     * Reads the same flag as requiresKey, so a mode that needs a key always consumes it.
     */
    public boolean consumesKey() {
        return key;
    }

    public String translationKey() {
        return "editor.csgobox.consume_" + id;
    }

    /**
     * Cycles in declaration order and wraps around, so BOTH goes back to BOX.
     */
    public ConsumptionMode next() {
        return values()[(ordinal() + 1) % values().length];
    }

    /**
     * Checks the same three ids as parse but never throws; null gives false.
     */
    public static boolean valid(String id) {
        return "box".equals(id) || "key".equals(id) || "both".equals(id);
    }

    public static ConsumptionMode parse(String id) {
        for (ConsumptionMode mode : values()) {
            if (mode.id.equals(id)) return mode;
        }
        // A null or unknown id ends here, since no mode's id equals it.
        throw new IllegalArgumentException("editor.csgobox.bad_consumption");
    }
}
