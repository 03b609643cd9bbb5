// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;
public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final List<S> states;
    private StateDefinition(O owner, Factory<O, S> factory, Map<String, Property<?>> properties) {
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new HashMap<>());
        for (Property<?> property : properties.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combo : combos) for (Comparable<?> value : property.m_6908_()) {
                Map<Property<?>, Comparable<?>> copy = new HashMap<>(combo);
                copy.put(property, value);
                next.add(copy);
            }
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> all = new LinkedHashMap<>();
        for (Map<Property<?>, Comparable<?>> combo : combos) all.put(combo, factory.create(owner, combo));
        all.values().forEach(state -> state.m_61133_(all));
        this.states = List.copyOf(all.values());
    }
    public S m_61090_() { return states.get(0); }
    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }
    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();
        public Builder(O owner) { this.owner = owner; }
        public Builder<O, S> m_61104_(Property<?>... added) {
            for (Property<?> property : added) {
                // A repeated name silently replaces the earlier property, and names and value
                // counts go unchecked; the game's builder throws instead.
                properties.put(property.m_61708_(), property);
            }
            return this;
        }
        public StateDefinition<O, S> m_61101_(Factory<O, S> factory) {
            return new StateDefinition<>(owner, factory, properties);
        }
    }
}
