// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Translations: the mod's en_us.json read from the classpath; unknown keys come back unchanged. */
public abstract class Language {
    private static volatile Language instance;

    /** getInstance: the en_us table on first use. */
    public static Language m_128107_() {
        Language current = instance;
        if (current == null) synchronized (Language.class) {
            if (instance == null) instance = fromClasspath("/assets/csgobox/lang/en_us.json");
            current = instance;
        }
        return current;
    }


    /** getOrDefault(key, fallback) */
    public abstract String m_118919_(String key, String fallback);
    /** has */
    /** getOrDefault(key): the key itself when missing. */
    public String m_6834_(String key) { return m_118919_(key, key); }

    private static Language fromClasspath(String path) {
        Map<String, String> table = new HashMap<>();
        try (InputStream in = Language.class.getResourceAsStream(path)) {
            if (in != null) {
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                json.entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable language file " + path, e);
        }
        return new Language() {
            @Override public String m_118919_(String key, String fallback) {
                String value = table.get(key);
                return value != null ? value : vanillaName(key, fallback);
            }
        };
    }

    /** The vanilla en_us file is not here: item/block/entity names of minecraft entries read as their title-cased paths. */
    private static String vanillaName(String key, String fallback) {
        String[] parts = key.split("\\.");
        if (parts.length != 3 || !parts[1].equals("minecraft") || !(parts[0].equals("item") || parts[0].equals("block") || parts[0].equals("entity")))
            return fallback;
        StringBuilder out = new StringBuilder();
        for (String word : parts[2].split("_")) {
            if (word.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(word.substring(0, 1).toUpperCase(Locale.ROOT)).append(word.substring(1));
        }
        return out.toString();
    }
}
