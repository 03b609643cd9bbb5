/*
 * Holds the client's table of box entries and the reward-name summaries used in box tooltips.
 * replace swaps in a validated catalog and wipes all reward data. replaceRewardNames then fills
 * summaries, but only for ids in the current catalog. appendRewardTooltip reads those summaries
 * and caches the expanded coloured lines per id. The cache is invalidated by new summaries, a new
 * catalog or a change of language.
 */
package com.callemex.csgobox.item;

import com.callemex.csgobox.config.BoxAppearance;
import com.callemex.csgobox.config.BoxDefinition;
import com.callemex.csgobox.packet.RewardName;
import com.callemex.csgobox.utils.ColorTools;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;

public final class BoxCatalog {

    public record Entry(String id, String name, String appearance) {
        /**
         * Shorthand constructor that gives the entry the GOLD appearance id.
         */
        public Entry(String id, String name) {
            this(id, name, BoxAppearance.GOLD.id());
        }
    }

    /**
     * Starts empty, so lookups fall back to defaults until the first replace.
     */
    private static Map<String, Entry> catalog = Map.of();
    private static final Map<String, List<RewardName>> rewardNames = new HashMap<>();
    private static final Map<String, List<Component>> tooltipLines = new HashMap<>();
    private static Language tooltipLanguage;

    private BoxCatalog() {}

    public static Collection<Entry> entries() {
        return catalog.values();
    }

    /**
     * Unknown ids fall back to the raw id, so a tooltip still shows something before the catalog
     * arrives.
     */
    public static String displayName(String id) {
        Entry entry = catalog.get(id);
        return entry == null ? id : entry.name();
    }

    public static BoxAppearance appearance(String id) {
        Entry entry = catalog.get(id);
        return entry == null ? BoxAppearance.GOLD : BoxAppearance.byId(entry.appearance());
    }

    public static void replaceRewardNames(String id, List<RewardName> rewards) {
        // The size check comes before the catalog check, so an oversized list throws even for an
        // unknown id. A known id stores a copy and drops its cached lines so they are rebuilt.
        if (rewards.size() > 256) throw new IllegalArgumentException("Oversized reward-name summary");
        if (!catalog.containsKey(id)) return;
        rewardNames.put(id, List.copyOf(rewards));
        tooltipLines.remove(id);
    }

    public static void appendRewardTooltip(String id, boolean expanded, List<Component> tooltip) {
        List<RewardName> rewards = rewardNames.get(id);
        // A missing summary and an empty summary show different messages: no data received yet,
        // versus a box with no rewards.
        if (rewards == null) {
            tooltip.add(Component.m_237115_("tooltips.csgobox.rewards_unavailable").m_130940_(ChatFormatting.GRAY));
        } else if (rewards.isEmpty()) {
            tooltip.add(Component.m_237115_("tooltips.csgobox.rewards_empty").m_130940_(ChatFormatting.GRAY));
        } else if (!expanded) {
            tooltip.add(Component.m_237110_("tooltips.csgobox.reward_count", rewards.size()).m_130940_(ChatFormatting.GRAY));
            tooltip.add(Component.m_237115_("tooltips.csgobox.hold_shift").m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            // Cached lines are built from translated names, so drop them when the language changes.
            if (tooltipLanguage != Language.m_128107_()) {
                tooltipLanguage = Language.m_128107_();
                tooltipLines.clear();
            }
            tooltip.addAll(tooltipLines.computeIfAbsent(id, ignored -> rewards.stream().<Component>map(reward -> {
                String name = ChatFormatting.m_126649_(reward.name().getString())
                        .replace('\n', ' ').replace('\r', ' ').replace('\t', ' ');
                return Component.m_237113_(name).m_130938_(style ->
                        style.m_178520_(ColorTools.colorItems(reward.grade()) & 0xffffff));
            }).toList()));
        }
    }

    public static void replace(List<Entry> next) {
        // Every entry is checked before catalog is assigned. Any blank or over-128-character name,
        // bad id or appearance, or duplicate id throws, leaving the previous catalog untouched.
        if (next.size() > 512) throw new IllegalArgumentException("Oversized pool catalog");
        Map<String, Entry> replacement = new LinkedHashMap<>();
        for (Entry entry : next) {
            if (!BoxDefinition.validId(entry.id()) || entry.name() == null || entry.name().isBlank()
                    || !BoxAppearance.valid(entry.appearance()) || entry.name().length() > 128
                    || replacement.putIfAbsent(entry.id(), entry) != null) throw new IllegalArgumentException("Invalid pool catalog");
        }
        catalog = Collections.unmodifiableMap(replacement);
        // Summaries belong to the old catalog and could name ids that no longer exist, so they and
        // the cached lines are discarded.
        rewardNames.clear();
        tooltipLines.clear();
        tooltipLanguage = null;
    }

}
