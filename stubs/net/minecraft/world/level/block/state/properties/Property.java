// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.level.block.state.properties;
import java.util.*;
/**
 * Equality is identity here; the game's equals compares name and class.
 */
public abstract class Property<T extends Comparable<T>> {
    private final Class<T> clazz;
    private final String name;
    protected Property(String name, Class<T> clazz) { this.name = name; this.clazz = clazz; }
    public String m_61708_() { return name; }
    public Class<T> m_61709_() { return clazz; }
    public abstract Collection<T> m_6908_();
    @Override public String toString() { return name; }
}
