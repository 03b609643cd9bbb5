// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * One registry. The vanilla class that fills it (Items, Blocks, ...) is loaded on first use, so
 * vanilla entries are present and get the first numeric ids.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();
    private final ResourceKey<Registry<V>> key;
    @Nullable private final String vanillaClass;
    @Nullable private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private final List<V> byId = new ArrayList<>();
    private boolean loaded;

    ForgeRegistry(String name, @Nullable String vanillaClass, @Nullable String defaultKey) {
        this.key = ResourceKey.m_135788_(new ResourceLocation(name));
        this.vanillaClass = vanillaClass;
        this.defaultKey = defaultKey == null ? null : new ResourceLocation(defaultKey);
        ALL.add(this);
    }

    /** Every registry in the order Forge fires RegisterEvent: blocks, items, then the rest (for the host). */
    public static List<ForgeRegistry<?>> registries() {
        ForgeRegistries.ITEMS.getRegistryKey();
        return Collections.unmodifiableList(ALL);
    }

    private void load() {
        if (loaded || vanillaClass == null) return;
        loaded = true;
        try {
            Class.forName(vanillaClass, true, ForgeRegistry.class.getClassLoader());
        } catch (ClassNotFoundException ignored) {
            // this registry has no vanilla entries in the stand-in
        }
    }

    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    @Override public void register(String name, V value) { register(new ResourceLocation(name), value); }

    /** A second registration under one name replaces the value and keeps its id (a host booted twice). */
    @Override public synchronized void register(ResourceLocation name, V value) {
        load();
        V old = byName.put(name, value);
        if (old != null) {
            byValue.remove(old);
            byId.set(byId.indexOf(old), value);
        } else byId.add(value);
        byValue.put(value, name);
    }

    @Override public boolean containsKey(ResourceLocation name) { load(); return byName.containsKey(name); }
    @Nullable @Override public V getValue(ResourceLocation name) {
        load();
        V value = byName.get(name);
        return value != null || defaultKey == null ? value : byName.get(defaultKey);
    }
    @Nullable @Override public ResourceLocation getKey(V value) {
        load();
        ResourceLocation name = byValue.get(value);
        return name != null ? name : defaultKey;
    }
    @Override public Collection<V> getValues() { load(); return Collections.unmodifiableCollection(byName.values()); }
    @Override public Iterator<V> iterator() { return getValues().iterator(); }

    /** The numeric id the network uses. */
    public int getID(V value) { load(); return byId.indexOf(value); }
    @Nullable public V getValue(int id) { load(); return id >= 0 && id < byId.size() ? byId.get(id) : null; }
}
