// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** Typed values with defaults and ranges, kept in memory (no config file). */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
    /** Every value back to its default, as a fresh config folder gives. */
    public void reset() { values.forEach(ConfigValue::reset); }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        public Builder push(String section) { return this; }
        public Builder pop() { return this; }
        public Builder comment(String... lines) { return this; }
        private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
        public BooleanValue define(String key, boolean def) { return add(new BooleanValue(def)); }
        public DoubleValue defineInRange(String key, double def, double min, double max) { return add(new DoubleValue(def, min, max)); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final T def;
        private final Predicate<T> valid;
        private T value;
        ConfigValue(T def, Predicate<T> valid) { this.def = value = def; this.valid = valid; }
        void reset() { value = def; }
        @Override public T get() { return value; }
        /** A value out of range falls back to the default, as Forge's correction does. */
        public void set(T next) { value = next != null && valid.test(next) ? next : def; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean def) { super(def, v -> true); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double def, double min, double max) { super(def, v -> v >= min && v <= max); }
    }
}
