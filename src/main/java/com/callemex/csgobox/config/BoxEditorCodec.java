/*
 * Converts box definitions to and from JSON with one shared Gson instance. Decoding rejects null
 * or over-long input before parsing, and it also rejects a parse that yields no object.
 */
package com.callemex.csgobox.config;

import com.google.gson.Gson;

public final class BoxEditorCodec {
    public static final int MAX_JSON = 256 * 1024;
    private static final Gson GSON = new Gson();

    private BoxEditorCodec() {}

    public static String encode(BoxDefinition definition) {
        return GSON.toJson(definition);
    }

    public static BoxDefinition decode(String json) {
        if (json == null || json.length() > MAX_JSON) {
            throw new IllegalArgumentException("Oversized box definition");
        }
        BoxDefinition definition = GSON.fromJson(json, BoxDefinition.class);
        if (definition == null) throw new IllegalArgumentException("Missing box definition");
        return definition;
    }
}
