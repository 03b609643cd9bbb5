// Stand-in for Forge 47, not the real loader.
package net.minecraftforge.registries;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
/**
 * Never locks, unlike Forge's registries, which reject registration once frozen.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();
    private final ResourceKey<Registry<V>> key;
    private final String vanillaClass;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final List<V> byId = new ArrayList<>();
    private boolean loaded;
    ForgeRegistry(String name, String vanillaClass, String defaultKey) {
        key = ResourceKey.m_135788_(new ResourceLocation(name));
        this.vanillaClass = vanillaClass;
        this.defaultKey = defaultKey == null ? null : new ResourceLocation(defaultKey);
        ALL.add(this);
    }
    public static List<ForgeRegistry<?>> registries() { ForgeRegistries.ITEMS.getRegistryKey(); return ALL; }
    private void load() {
        if (loaded || vanillaClass == null) return;
        loaded = true;
        try { Class.forName("net.minecraft." + vanillaClass); } catch (ClassNotFoundException ignored) {}
    }
    @Override public ResourceKey<Registry<V>> getRegistryKey() { return key; }
    /**
     * A name without namespace gets minecraft here, where Forge prefixes the active mod's id.
     */
    @Override public void register(String name, V value) { register(new ResourceLocation(name), value); }
    @Override public synchronized void register(ResourceLocation name, V value) {
        load();
        V old = byName.put(name, value);
        if (old != null) byId.set(byId.indexOf(old), value); else byId.add(value);
    }
    @Override public boolean containsKey(ResourceLocation name) { load(); return byName.containsKey(name); }
    @Override public V getValue(ResourceLocation name) {
        load();
        V value = byName.get(name);
        return value != null || defaultKey == null ? value : byName.get(defaultKey);
    }
    @Override public ResourceLocation getKey(V value) {
        load();
        for (Map.Entry<ResourceLocation, V> e : byName.entrySet()) if (e.getValue() == value) return e.getKey();
        return defaultKey;
    }
    @Override public Collection<V> getValues() { load(); return byName.values(); }
    @Override public Iterator<V> iterator() { return getValues().iterator(); }
    public int getID(V value) { load(); return byId.indexOf(value); }
    public V getValue(int id) { load(); return id >= 0 && id < byId.size() ? byId.get(id) : null; }
}
