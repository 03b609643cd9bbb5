// Stand-in for Minecraft 1.20.1, not the real game.
package net.minecraft.nbt;
import com.mojang.brigadier.exceptions.CommandExceptionType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
public class TagParser {
    private static final Pattern NUM = Pattern.compile("([-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?)([bslfd]?)", Pattern.CASE_INSENSITIVE);
    private static final CommandExceptionType SYNTAX = new CommandExceptionType() {};
    private final String input;
    private int cursor;
    private TagParser(String input) { this.input = input; }
    public static CompoundTag m_129359_(String text) throws CommandSyntaxException {
        TagParser p = new TagParser(text);
        CompoundTag tag = p.compound();
        p.skip();
        if (p.cursor < text.length()) throw p.error("Unexpected trailing data");
        return tag;
    }
    private CommandSyntaxException error(String message) { return new CommandSyntaxException(SYNTAX, () -> message, input, cursor); }
    private void skip() { while (cursor < input.length() && Character.isWhitespace(input.charAt(cursor))) cursor++; }
    private boolean peek(char c) { skip(); return cursor < input.length() && input.charAt(cursor) == c; }
    private void expect(char c) throws CommandSyntaxException {
        if (!peek(c)) throw error("Expected '" + c + "'");
        cursor++;
    }
    /**
     * A comma must be followed by another entry here, so "{a:1,}" and "[1,]" fail with "Expected
     * key" or "Expected value"; the real parser accepts a trailing comma before the closing
     * bracket.
     */
    private boolean more(char close) throws CommandSyntaxException {
        if (peek(',')) { cursor++; return true; }
        expect(close);
        return false;
    }
    private Tag value() throws CommandSyntaxException {
        if (peek('{')) return compound();
        if (peek('[')) return list();
        if (peek('"') || peek('\'')) return StringTag.m_129297_(quoted());
        String bare = bare();
        if (bare.isEmpty()) throw error("Expected value");
        return typed(bare);
    }
    private CompoundTag compound() throws CommandSyntaxException {
        expect('{');
        CompoundTag tag = new CompoundTag();
        if (peek('}')) cursor++;
        else do {
            String key = peek('"') || peek('\'') ? quoted() : bare();
            if (key.isEmpty()) throw error("Expected key");
            expect(':');
            tag.m_128365_(key, value());
        } while (more('}'));
        return tag;
    }

    private Tag list() throws CommandSyntaxException {
        // Only the int array prefix is known; "[B;" and "[L;" arrays, which the real parser reads
        // as byte and long arrays, fail here at the ';' with a syntax error.
        boolean ints = input.startsWith("[I;", cursor);
        cursor += ints ? 3 : 1;
        ListTag list = new ListTag();
        if (peek(']')) cursor++;
        else do {
            Tag e = value();
            if (ints ? !(e instanceof IntTag) : !list.isEmpty() && e.m_7060_() != list.m_7264_()) throw error("Can't insert " + e.m_7060_() + " into list");
            list.add(e);
        } while (more(']'));
        return ints ? new IntArrayTag(list.stream().mapToInt(t -> ((IntTag) t).value.intValue()).toArray()) : list;
    }

    private String quoted() throws CommandSyntaxException {
        char quote = input.charAt(cursor++);
        StringBuilder out = new StringBuilder();
        while (cursor < input.length()) {
            char c = input.charAt(cursor++);
            if (c == quote) return out.toString();
            if (c == '\\' && cursor < input.length()) {
                c = input.charAt(cursor++);
                if (c != '\\' && c != quote) throw error("Invalid escape sequence '" + c + "' in quoted string");
            }
            out.append(c);
        }
        throw error("Unclosed quoted string");
    }
    private String bare() {
        skip();
        int start = cursor;
        while (cursor < input.length() && (Character.isLetterOrDigit(input.charAt(cursor)) && input.charAt(cursor) < 128 || "_-.+".indexOf(input.charAt(cursor)) >= 0)) cursor++;
        return input.substring(start, cursor);
    }
    private static Tag typed(String s) {
        Matcher m = NUM.matcher(s);
        try {
            if (m.matches()) {
                String n = m.group(1), t = m.group(2).toLowerCase();
                if (t.equals("f")) return FloatTag.m_128566_(Float.parseFloat(n));
                if (t.equals("d") || t.isEmpty() && n.contains(".")) return DoubleTag.m_128500_(Double.parseDouble(n));
                if (n.matches("[-+]?(0|[1-9][0-9]*)")) switch (t) {
                    case "b": return ByteTag.m_128266_(Byte.parseByte(n));
                    case "s": return ShortTag.m_129258_(Short.parseShort(n));
                    case "l": return LongTag.m_128882_(Long.parseLong(n));
                    default: return IntTag.m_128679_(Integer.parseInt(n));
                }
            }
        } catch (NumberFormatException ignored) {}
        if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")) return ByteTag.m_128266_((byte) (s.equalsIgnoreCase("true") ? 1 : 0));
        return StringTag.m_129297_(s);
    }
}
