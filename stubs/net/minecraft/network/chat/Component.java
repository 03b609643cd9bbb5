// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.List;
import net.minecraft.util.FormattedCharSequence;

/** Chat text: literal or translatable contents, a style and siblings. */
public interface Component extends FormattedText {
    /** empty */
    static MutableComponent m_237119_() { return m_237113_(""); }
    /** literal */
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }
    /** translatable */
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }
    /** translatable with arguments (%s, %1$s) */
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args); }

    /** getStyle */
    Style m_7383_();
    /** getSiblings */
    List<Component> m_7360_();
    /** copy */
    MutableComponent m_6881_();


    /** JSON text components as the game writes them (text/translate/with/color/bold/italic/extra). */
    final class Serializer {
        private Serializer() {}

        /** toJson */
        public static String m_130703_(Component component) { return json(component).toString(); }

        /** fromJson: null for JSON null. */
        public static MutableComponent m_130701_(String json) {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonNull() ? null : read(element);
        }

        static JsonElement json(Component c) {
            MutableComponent m = (MutableComponent) c;
            JsonObject o = new JsonObject();
            if (m.key == null) o.addProperty("text", m.text);
            else {
                o.addProperty("translate", m.key);
                if (m.args.length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object arg : m.args) with.add(arg instanceof Component ac ? json(ac)
                            : arg instanceof Number n ? new JsonPrimitive(n) : arg instanceof Boolean b ? new JsonPrimitive(b)
                            : new JsonPrimitive(String.valueOf(arg)));
                    o.add("with", with);
                }
            }
            Style s = m.m_7383_();
            if (s.color != null) o.addProperty("color", s.color.toString());
            if (s.bold != null) o.addProperty("bold", s.bold);
            if (s.italic != null) o.addProperty("italic", s.italic);
            if (!m.m_7360_().isEmpty()) {
                JsonArray extra = new JsonArray();
                m.m_7360_().forEach(sibling -> extra.add(json(sibling)));
                o.add("extra", extra);
            }
            return o;
        }

        static MutableComponent read(JsonElement e) {
            if (e.isJsonPrimitive()) return m_237113_(e.getAsString());
            if (e.isJsonArray()) {
                MutableComponent first = null;
                for (JsonElement part : e.getAsJsonArray()) {
                    if (first == null) first = read(part); else first.m_7220_(read(part));
                }
                if (first == null) throw new IllegalArgumentException("Empty text array");
                return first;
            }
            JsonObject o = e.getAsJsonObject();
            MutableComponent m;
            if (o.has("text")) m = m_237113_(o.get("text").getAsString());
            else if (o.has("translate")) {
                Object[] args = new Object[0];
                if (o.has("with")) {
                    JsonArray with = o.getAsJsonArray("with");
                    args = new Object[with.size()];
                    for (int i = 0; i < args.length; i++) {
                        JsonElement a = with.get(i);
                        args[i] = a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() ? a.getAsNumber()
                                : a.isJsonPrimitive() && a.getAsJsonPrimitive().isBoolean() ? a.getAsBoolean() : read(a);
                    }
                }
                m = m_237110_(o.get("translate").getAsString(), args);
            } else throw new IllegalArgumentException("Don't know how to turn " + o + " into a Component");
            Style s = Style.f_131099_;
            if (o.has("color")) {
                String color = o.get("color").getAsString();
                s = color.startsWith("#") ? s.m_178520_(Integer.parseInt(color.substring(1), 16))
                        : s.m_131140_(net.minecraft.ChatFormatting.valueOf(color.toUpperCase(java.util.Locale.ROOT)));
            }
            if (o.has("bold")) s = s.m_131136_(o.get("bold").getAsBoolean());
            if (o.has("italic")) s = s.m_131155_(o.get("italic").getAsBoolean());
            m.m_6270_(s);
            if (o.has("extra")) for (JsonElement x : o.getAsJsonArray("extra")) m.m_7220_(read(x));
            return m;
        }
    }
}
