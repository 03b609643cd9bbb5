// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import javax.annotation.Nullable;

/** A list refusing nulls; a sized list keeps its size and clears back to its default. */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;
    @Nullable private final E defaultValue;

    protected NonNullList(List<E> list, @Nullable E defaultValue) { this.list = list; this.defaultValue = defaultValue; }

    /** create() */
    public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(new ArrayList<>(), null); }

    /** withSize(size, default) */
    public static <E> NonNullList<E> m_122780_(int size, E defaultValue) {
        Objects.requireNonNull(defaultValue);
        Object[] values = new Object[size];
        Arrays.fill(values, defaultValue);
        @SuppressWarnings("unchecked") List<E> fixed = (List<E>) Arrays.asList(values);
        return new NonNullList<>(fixed, defaultValue);
    }


    @Override public E get(int i) { return list.get(i); }
    @Override public E set(int i, E e) { return list.set(i, Objects.requireNonNull(e)); }
    @Override public void add(int i, E e) { list.add(i, Objects.requireNonNull(e)); }
    @Override public E remove(int i) { return list.remove(i); }
    @Override public int size() { return list.size(); }
    @Override public void clear() {
        if (defaultValue == null) super.clear();
        else for (int i = 0; i < size(); i++) set(i, defaultValue);
    }
}
