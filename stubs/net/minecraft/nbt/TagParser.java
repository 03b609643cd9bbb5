// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;

import com.mojang.brigadier.exceptions.CommandExceptionType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.regex.Pattern;

/** Reads SNBT: compounds, lists, [I;..] int arrays, quoted or bare strings and suffixed numbers. */
public class TagParser {
    private static final Pattern DOUBLE_BARE = Pattern.compile("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
    private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d", Pattern.CASE_INSENSITIVE);
    private static final Pattern FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE);
    private static final Pattern BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE);
    private static final Pattern LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE);
    private static final Pattern SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE);
    private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");

    private static final CommandExceptionType SYNTAX = new CommandExceptionType() {};
    private final String input;
    private int cursor;

    private TagParser(String input) { this.input = input; }

    /** parseTag: one compound and nothing after it. */
    public static CompoundTag m_129359_(String text) throws CommandSyntaxException {
        TagParser parser = new TagParser(text);
        CompoundTag tag = parser.compound();
        parser.skip();
        if (parser.cursor < text.length()) throw parser.error("Unexpected trailing data");
        return tag;
    }

    private CommandSyntaxException error(String message) {
        return new CommandSyntaxException(SYNTAX, () -> message, input, cursor);
    }

    private void skip() { while (cursor < input.length() && Character.isWhitespace(input.charAt(cursor))) cursor++; }
    private boolean peek(char c) { skip(); return cursor < input.length() && input.charAt(cursor) == c; }
    private void expect(char c) throws CommandSyntaxException {
        if (!peek(c)) throw error("Expected '" + c + "'");
        cursor++;
    }

    private Tag value() throws CommandSyntaxException {
        skip();
        if (cursor >= input.length()) throw error("Expected value");
        char c = input.charAt(cursor);
        if (c == '{') return compound();
        if (c == '[') return input.startsWith("[I;", cursor) ? intArray() : list();
        if (c == '"' || c == '\'') return StringTag.m_129297_(quoted());
        String bare = bare();
        if (bare.isEmpty()) throw error("Expected value");
        return typed(bare);
    }

    private CompoundTag compound() throws CommandSyntaxException {
        expect('{');
        CompoundTag tag = new CompoundTag();
        while (!peek('}')) {
            String key = peek('"') || peek('\'') ? quoted() : bare();
            if (key.isEmpty()) throw error("Expected key");
            expect(':');
            tag.m_128365_(key, value());
            if (!peek(',')) break;
            cursor++;
        }
        expect('}');
        return tag;
    }

    private ListTag list() throws CommandSyntaxException {
        expect('[');
        ListTag list = new ListTag();
        while (!peek(']')) {
            int start = cursor;
            Tag element = value();
            if (!list.isEmpty() && element.m_7060_() != list.m_7264_()) {
                cursor = start;
                throw error("Can't insert " + element.m_7060_() + " into list of " + list.m_7264_());
            }
            list.add(element);
            if (!peek(',')) break;
            cursor++;
        }
        expect(']');
        return list;
    }

    private IntArrayTag intArray() throws CommandSyntaxException {
        cursor += 3;
        java.util.List<Integer> values = new java.util.ArrayList<>();
        while (!peek(']')) {
            if (!(value() instanceof IntTag i)) throw error("Can't insert that into an int array");
            values.add(i.m_7047_());
            if (!peek(',')) break;
            cursor++;
        }
        expect(']');
        return new IntArrayTag(values.stream().mapToInt(Integer::intValue).toArray());
    }

    private String quoted() throws CommandSyntaxException {
        char quote = input.charAt(cursor++);
        StringBuilder out = new StringBuilder();
        while (cursor < input.length()) {
            char c = input.charAt(cursor++);
            if (c == quote) return out.toString();
            if (c == '\\') {
                if (cursor >= input.length()) break;
                char escaped = input.charAt(cursor++);
                if (escaped != '\\' && escaped != quote) { cursor--; throw error("Invalid escape sequence '" + escaped + "' in quoted string"); }
                c = escaped;
            }
            out.append(c);
        }
        throw error("Unclosed quoted string");
    }

    private String bare() {
        skip();
        int start = cursor;
        while (cursor < input.length()) {
            char c = input.charAt(cursor);
            if (!(c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+')) break;
            cursor++;
        }
        return input.substring(start, cursor);
    }

    /** Numbers by suffix; true/false are bytes; anything else (or out of range) a string. */
    private static Tag typed(String s) {
        String body = s.substring(0, s.length() - 1);
        try {
            if (FLOAT.matcher(s).matches()) return FloatTag.m_128566_(Float.parseFloat(body));
            if (BYTE.matcher(s).matches()) return ByteTag.m_128266_(Byte.parseByte(body));
            if (LONG.matcher(s).matches()) return LongTag.m_128882_(Long.parseLong(body));
            if (SHORT.matcher(s).matches()) return ShortTag.m_129258_(Short.parseShort(body));
            if (INT.matcher(s).matches()) return IntTag.m_128679_(Integer.parseInt(s));
            if (DOUBLE.matcher(s).matches()) return DoubleTag.m_128500_(Double.parseDouble(body));
            if (DOUBLE_BARE.matcher(s).matches()) return DoubleTag.m_128500_(Double.parseDouble(s));
            if (s.equalsIgnoreCase("true")) return ByteTag.m_128266_((byte) 1);
            if (s.equalsIgnoreCase("false")) return ByteTag.m_128266_((byte) 0);
        } catch (NumberFormatException ignored) {
            // out of range: kept as text, as the game does
        }
        return StringTag.m_129297_(s);
    }
}
