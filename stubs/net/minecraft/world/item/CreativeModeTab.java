// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;

/** A creative tab: its display items are what its generator output at the last buildContents. */
public class CreativeModeTab {
    private final Component displayName;
    private final DisplayItemsGenerator generator;
    private final Type type;
    private Collection<ItemStack> displayItems = List.of();
    private Collection<ItemStack> searchTabItems = List.of();

    CreativeModeTab(Builder b) {
        this.displayName = b.title; this.generator = b.generator; this.type = b.type;
    }

    /** Forge's builder (no row/column). */
    public static Builder builder() { return new Builder(); }
    /** builder(row, column) */
    public static Builder m_257815_(Row row, int column) { return new Builder(); }


    /** getType */
    public Type m_257962_() { return type; }
    /** getDisplayItems */
    /** getSearchTabDisplayItems */
    public Collection<ItemStack> m_261235_() { return searchTabItems; }

    /** buildContents: runs the generator and keeps what it output. */
    public void m_269498_(ItemDisplayParameters parameters) {
        List<ItemStack> tab = new ArrayList<>(), search = new ArrayList<>();
        generator.m_257865_(parameters, (stack, visibility) -> {
            if (stack.m_41613_() != 1) throw new IllegalArgumentException("Stack size must be exactly 1");
            if (visibility != TabVisibility.SEARCH_TAB_ONLY) add(tab, stack);
            if (visibility != TabVisibility.PARENT_TAB_ONLY) add(search, stack);
        });
        displayItems = Collections.unmodifiableList(tab);
        searchTabItems = Collections.unmodifiableList(search);
    }

    private void add(List<ItemStack> list, ItemStack stack) {
        if (list.stream().anyMatch(s -> ItemStack.m_150942_(s, stack)))
            throw new IllegalStateException("Accidentally adding the same item stack twice " + stack + " to a Creative Mode Tab: " + displayName.getString());
        list.add(stack);
    }

    public enum Row { TOP, BOTTOM }
    public enum Type { CATEGORY, INVENTORY, HOTBAR, SEARCH }
    public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {}

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        void m_246267_(ItemStack stack, TabVisibility visibility);
        /** accept(stack) */
        default void m_246342_(ItemStack stack) { m_246267_(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }
        /** accept(item) */
        /** acceptAll(stacks) */
        default void m_246601_(Collection<ItemStack> stacks) { stacks.forEach(this::m_246342_); }
    }

    public static class Builder {
        private Component title = Component.m_237119_();
        private DisplayItemsGenerator generator = (parameters, output) -> {};
        Type type = Type.CATEGORY;

        public Builder m_257941_(Component title) { this.title = title; return this; }                 // title
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }                                    // icon
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; } // displayItems
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }                     // build
    }
}
