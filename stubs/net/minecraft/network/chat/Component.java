// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network.chat;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.Locale;
import net.minecraft.ChatFormatting;
public interface Component extends FormattedText {
    static MutableComponent m_237119_() { return m_237113_(""); }
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }
    MutableComponent m_6881_();
    final class Serializer {
        public static String m_130703_(Component c) { return json(c).toString(); }
        public static MutableComponent m_130701_(String json) {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonNull() ? null : read(e);
        }
        static JsonElement json(Component c) {
            MutableComponent m = (MutableComponent) c;
            JsonObject o = new JsonObject();
            o.addProperty(m.key == null ? "text" : "translate", m.key == null ? m.text : m.key);
            if (m.args.length > 0) {
                JsonArray with = new JsonArray();
                for (Object a : m.args) with.add(a instanceof Component ac ? json(ac) : a instanceof Number n ? new JsonPrimitive(n) : new JsonPrimitive(String.valueOf(a)));
                o.add("with", with);
            }
            Style s = m.style;
            // Always writes a hex code, while the game writes a named color such as red by its
            // name.
            if (s.color != null) o.addProperty("color", String.format("#%06X", s.color));
            if (s.bold != null) o.addProperty("bold", s.bold);
            if (s.italic != null) o.addProperty("italic", s.italic);
            if (!m.siblings.isEmpty()) {
                JsonArray extra = new JsonArray();
                m.siblings.forEach(x -> extra.add(json(x)));
                o.add("extra", extra);
            }
            return o;
        }
        static MutableComponent read(JsonElement e) {
            if (e.isJsonPrimitive()) return m_237113_(e.getAsString());
            if (e.isJsonArray()) {
                MutableComponent first = null;
                for (JsonElement p : e.getAsJsonArray()) if (first == null) first = read(p); else first.m_7220_(read(p));
                // An empty array gives null here, while the game throws a parse error.
                return first;
            }
            JsonObject o = e.getAsJsonObject();
            Object[] args = new Object[0];
            if (o.has("with")) {
                JsonArray with = o.getAsJsonArray("with");
                args = new Object[with.size()];
                for (int i = 0; i < args.length; i++) {
                    JsonElement a = with.get(i);
                    args[i] = a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() ? a.getAsNumber() : read(a);
                }
            }
            // Only text and translate objects are read; the game also reads score, selector,
            // keybind and nbt contents.
            MutableComponent m = o.has("text") ? m_237113_(o.get("text").getAsString()) : m_237110_(o.get("translate").getAsString(), args);
            Style s = Style.f_131099_;
            if (o.has("color")) {
                String color = o.get("color").getAsString();
                s = color.startsWith("#") ? s.m_178520_(Integer.parseInt(color.substring(1), 16)) : s.apply(ChatFormatting.valueOf(color.toUpperCase(Locale.ROOT)));
            }
            if (o.has("bold")) s = s.m_131136_(o.get("bold").getAsBoolean());
            if (o.has("italic")) s = s.m_131155_(o.get("italic").getAsBoolean());
            m.style = s;
            if (o.has("extra")) for (JsonElement x : o.getAsJsonArray("extra")) m.m_7220_(read(x));
            return m;
        }
    }
}
