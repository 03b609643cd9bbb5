// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
public class CreativeModeTab {
    final Builder b;
    private List<ItemStack> searchTabItems = List.of();
    CreativeModeTab(Builder b) { this.b = b; }
    public static Builder builder() { return new Builder(); }
    public Type m_257962_() { return b.type; }
    public Collection<ItemStack> m_261235_() { return searchTabItems; }
    public void m_269498_(ItemDisplayParameters parameters) {
        List<ItemStack> tab = new ArrayList<>(), search = new ArrayList<>();
        b.generator.m_257865_(parameters, (stack, visibility) -> {
            if (stack.m_41613_() != 1) throw new IllegalArgumentException("Stack size must be exactly 1");
            if (visibility != TabVisibility.SEARCH_TAB_ONLY) add(tab, stack);
            if (visibility != TabVisibility.PARENT_TAB_ONLY) add(search, stack);
        });
        // Only the search list is kept in this stub; the game also stores the tab's own display
        // items.
        searchTabItems = search;
    }
    private void add(List<ItemStack> list, ItemStack stack) {
        if (list.stream().anyMatch(s -> ItemStack.m_150942_(s, stack))) throw new IllegalStateException("Accidentally adding the same item stack twice " + stack + " to a Creative Mode Tab: " + b.title.getString());
        list.add(stack);
    }
    public enum Type { CATEGORY, SEARCH }
    public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }
    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {}
    public interface DisplayItemsGenerator { void m_257865_(ItemDisplayParameters parameters, Output output); }
    public interface Output {
        void m_246267_(ItemStack stack, TabVisibility visibility);
        default void m_246342_(ItemStack stack) { m_246267_(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }
        default void m_246601_(Collection<ItemStack> stacks) { stacks.forEach(this::m_246342_); }
    }
    public static class Builder {
        Component title = Component.m_237119_();
        DisplayItemsGenerator generator = (parameters, output) -> {};
        Type type = Type.CATEGORY;
        public Builder m_257941_(Component title) { this.title = title; return this; }
        /**
         * The icon supplier is discarded here; the game stores it to draw the tab.
         */
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
