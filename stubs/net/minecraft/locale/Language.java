// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    public static synchronized Language m_128107_() {
        if (instance == null) {
            instance = new Language();
            // Only this one bundled file is read; if it is absent, every lookup falls back to the
            // key or the title-cased name below.
            try (InputStream in = Language.class.getResourceAsStream("/assets/csgobox/lang/en_us.json")) {
                if (in != null) JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(e -> instance.table.put(e.getKey(), e.getValue().getAsString()));
            } catch (Exception e) {
                throw new IllegalStateException("Unreadable language file", e);
            }
        }
        return instance;
    }

    // No vanilla lang file here: minecraft item/block/entity names read as their title-cased paths.
    public String m_6834_(String key) {
        String v = table.get(key);
        // For example, item.minecraft.diamond_sword has no entry and matches the pattern, so its
        // last segment is split on underscores and gives Diamond Sword; other unknown keys come
        // back unchanged.
        if (v != null || !key.matches("(item|block|entity)\\.minecraft\\.[a-z0-9_]+")) return v != null ? v : key;
        StringBuilder out = new StringBuilder();
        for (String w : key.substring(key.lastIndexOf('.') + 1).split("_"))
            if (!w.isEmpty()) out.append(out.length() > 0 ? " " : "").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        return out.toString();
    }
}
