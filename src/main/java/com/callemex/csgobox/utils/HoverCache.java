/*
 * Memoizes one value built by a supplier. The value is rebuilt when the key identity or the
 * context changes, when there is no value yet, or once 250 units have passed since the last build.
 */
package com.callemex.csgobox.utils;

import java.util.function.Supplier;

public final class HoverCache<T> {
    private Object key;
    private int context;
    private long refreshed;
    private T value;

    public T get(Object key, int context, long now, Supplier<T> build) {
        // Keys are compared by identity, not by equals. A now earlier than refreshed also forces a
        // rebuild. A value built at 1000 is reused through 1249 and rebuilt at 1250.
        if (this.key != key || this.context != context || value == null || now < refreshed || now - refreshed >= 250) {
            value = build.get();
            this.key = key;
            this.context = context;
            refreshed = now;
        }
        return value;
    }

    public void clear() {
        key = null;
        value = null;
    }
}
