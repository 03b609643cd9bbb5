/*
 * Collects acquisition summaries only for the ids named by the latest reset, ignoring other ids
 * and replacing duplicates by id. The listener runs on every reset and again whenever the number
 * of stored summaries equals the expected count. entries returns an unmodifiable snapshot in
 * arrival order.
 */
package com.callemex.csgobox.gui.client;

import com.callemex.csgobox.config.AcquisitionSummary;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ClientAcquisitions {
    private static final Map<String, AcquisitionSummary> summaries = new LinkedHashMap<>();
    private static Set<String> expected = Set.of();
    private static Runnable listener = () -> {};

    private ClientAcquisitions() {
    }

    public static Collection<AcquisitionSummary> entries() {
        return List.copyOf(summaries.values());
    }

    public static void setListener(Runnable next) {
        listener = next;
    }

    public static void reset(Collection<String> ids) {
        expected = Set.copyOf(ids);
        summaries.clear();
        listener.run();
    }

    public static void accept(AcquisitionSummary summary) {
        if (!expected.contains(summary.id())) {
            return;
        }
        summaries.put(summary.id(), summary);
        if (summaries.size() == expected.size()) {
            listener.run();
        }
    }
}
