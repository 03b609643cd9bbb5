// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;
public abstract class StateHolder<O, S> {
    protected final O f_61112_;
    private final Map<Property<?>, Comparable<?>> values;
    private Map<Property<?>, Map<Comparable<?>, S>> neighbours;
    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.f_61112_ = owner;
        this.values = Collections.unmodifiableMap(values);
    }
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        // A property the state lacks throws NullPointerException here; the game throws
        // IllegalArgumentException.
        return property.m_61709_().cast(Objects.requireNonNull(values.get(property)));
    }
    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        // Likewise for an unknown property or a value outside its list.
        return Objects.requireNonNull(neighbours.get(property).get(value));
    }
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
}
