// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Function;
import java.util.function.Supplier;

/** A typed value tree kept in a small TOML file ("[section]" tables, "key = value" lines). */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private Path file;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(v -> v.spec = this);
    }

    public boolean isLoaded() { return file != null; }

    /** Reads the file (values missing or out of range fall back to their default), then writes it back whole. */
    public void load(Path path) {
        file = path;
        Map<String, String> raw = new HashMap<>();
        try {
            if (Files.exists(path)) {
                String table = "";
                for (String line : Files.readAllLines(path)) {
                    line = line.strip();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    if (line.startsWith("[")) table = line.substring(1, line.length() - 1).strip() + ".";
                    else if (line.contains("=")) raw.put(table + line.substring(0, line.indexOf('=')).strip(), line.substring(line.indexOf('=') + 1).strip());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (ConfigValue<?> v : values) v.read(raw.get(String.join(".", v.path)));
        save();
    }

    public void save() {
        if (file == null) return;
        var out = new StringBuilder();
        String table = null;
        for (ConfigValue<?> v : values) {
            String t = String.join(".", v.path.subList(0, v.path.size() - 1));
            if (!t.equals(table)) {
                if (!t.isEmpty()) out.append(out.length() == 0 ? "[" : "\n[").append(t).append("]\n");
                table = t;
            }
            for (String c : v.comment) out.append("#").append(c).append('\n');
            Object value = v.get();
            out.append(v.path.get(v.path.size() - 1)).append(" = ")
                    .append(value instanceof String s ? '"' + s + '"' : String.valueOf(value)).append('\n');
        }
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            Files.writeString(file, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String[] comment = new String[0];

        public Builder push(String section) {
            path.addAll(List.of(section.split("\\.")));
            return this;
        }

        public Builder pop() {
            if (path.isEmpty()) throw new IllegalStateException("pop without push");
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            comment = lines;
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            ((ConfigValue<?>) value).comment = comment;
            comment = new String[0];
            values.add(value);
            return value;
        }

        private List<String> at(String key) {
            var full = new ArrayList<>(path);
            full.add(key);
            return List.copyOf(full);
        }

        public BooleanValue define(String key, boolean def) { return add(new BooleanValue(at(key), def)); }

        public DoubleValue defineInRange(String key, double def, double min, double max) {
            return add(new DoubleValue(at(key), def, min, max));
        }

        public IntValue defineInRange(String key, int def, int min, int max) {
            return add(new IntValue(at(key), def, min, max));
        }

        public ForgeConfigSpec build() {
            if (!path.isEmpty()) throw new IllegalStateException("Unbalanced push: " + path);
            return new ForgeConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T def;
        private final Function<String, T> parse;
        private String[] comment;
        private ForgeConfigSpec spec;
        private T value;

        ConfigValue(List<String> path, T def, Function<String, T> parse) {
            this.path = path;
            this.def = def;
            this.parse = parse;
        }

        boolean valid(T v) { return v != null; }

        void read(String text) {
            T parsed = null;
            try {
                parsed = text == null ? null : parse.apply(text);
            } catch (RuntimeException ignored) {
                // unreadable text falls back to the default like Forge's correction pass
            }
            value = valid(parsed) ? parsed : def;
        }

        public List<String> getPath() { return path; }
        @Override public T get() {
            if (spec == null || !spec.isLoaded())
                throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
            return value;
        }

        public void set(T next) {
            get();
            value = next;
        }

        public void save() { spec.save(); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean def) {
            super(path, def, s -> s.equals("true") ? Boolean.TRUE : s.equals("false") ? Boolean.FALSE : null);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min, max;

        DoubleValue(List<String> path, double def, double min, double max) {
            super(path, def, Double::valueOf);
            this.min = min;
            this.max = max;
        }

        @Override boolean valid(Double v) { return v != null && v >= min && v <= max; }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min, max;

        IntValue(List<String> path, int def, int min, int max) {
            super(path, def, Integer::valueOf);
            this.min = min;
            this.max = max;
        }

        @Override boolean valid(Integer v) { return v != null && v >= min && v <= max; }
    }
}
