package com.callemex.csgobox.config;

/** What the client needs to show how a box and its key are obtained (JEI, editor). */
public record AcquisitionSummary(String id, String key, AcquisitionDefinition boxRules, AcquisitionDefinition keyRules) {
    public static AcquisitionSummary of(BoxDefinition box) {
        return new AcquisitionSummary(box.id(), box.key(), box.acquisition(), box.keyAcquisition());
    }
}
