// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O f_61112_;
    private final Map<Property<?>, Comparable<?>> values;
    private Map<Property<?>, Map<Comparable<?>, S>> neighbours;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.f_61112_ = owner;
        this.values = Collections.unmodifiableMap(values);
    }




    /** getValue */
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + f_61112_);
        return property.m_61709_().cast(value);
    }

    /** setValue */
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + f_61112_);
        S next = neighbours.get(property).get(value);
        if (next == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + f_61112_);
        return next;
    }

    /** populateNeighbours: links every state to those one property value away. */
    public void m_61133_(Map<Map<Property<?>, Comparable<?>>, S> all) {
        Map<Property<?>, Map<Comparable<?>, S>> table = new HashMap<>();
        for (Property<?> property : values.keySet()) {
            Map<Comparable<?>, S> row = new HashMap<>();
            for (Comparable<?> value : property.m_6908_()) {
                Map<Property<?>, Comparable<?>> key = new HashMap<>(values);
                key.put(property, value);
                row.put(value, all.get(key));
            }
            table.put(property, row);
        }
        neighbours = table;
    }

    @Override public String toString() {
        return f_61112_ + (values.isEmpty() ? "" : values.entrySet().stream()
                .map(e -> e.getKey().m_61708_() + "=" + e.getValue()).sorted().collect(Collectors.joining(",", "[", "]")));
    }
}
