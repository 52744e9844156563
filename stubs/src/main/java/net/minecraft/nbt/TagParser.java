// Stand-in for Minecraft's SNBT text parser.
package net.minecraft.nbt;

import java.util.regex.*;

public final class TagParser {
    static final String WORD = "[\\w.+-]+";
    // Possessive, so that long strings do not overflow the stack; commas are passed over like spaces.
    private static final Pattern TOKEN = Pattern.compile("\"[^\"\\\\]*+(?:\\\\.[^\"\\\\]*+)*+\"|" + WORD + "|[^\\s,]");
    private final Matcher m;
    private TagParser(String text) { m = TOKEN.matcher(text); }

    public static CompoundTag parseCompoundFully(String text) { return (CompoundTag) parseTag(text); }
    public static Tag parseTag(String text) {
        var p = new TagParser(text);
        Tag r = p.value(p.next());
        p.expect("", p.next());
        return r;
    }

    private String next() { return m.find() ? m.group() : ""; }
    private void expect(String x, String w) {
        if (!w.equals(x)) throw new IllegalArgumentException("Expected '" + x + "' in SNBT, not '" + w + "'");
    }
    // A word, or a quoted string whose backslashes escape the next character.
    private String str(String w) {
        if (w.matches(WORD)) return w;
        if (w.length() > 1 && w.startsWith("\"")) return w.substring(1, w.length() - 1).replaceAll("(?s)\\\\(.)", "$1");
        throw new IllegalArgumentException("Unexpected '" + w + "' in SNBT");
    }

    private Tag value(String w) {
        if (w.equals("{")) {
            var c = new CompoundTag();
            for (String k = next(); !k.equals("}"); k = next()) {
                expect(":", next());
                c.put(str(k), value(next()));
            }
            return c;
        }
        if (w.equals("[")) {
            var l = new ListTag();
            for (String v = next(); !v.equals("]"); v = next()) l.add(value(v));
            return l;
        }
        if (!w.matches(WORD)) return new ValueTag(8, str(w));
        if (w.matches("true|false")) return NbtOps.INSTANCE.createBoolean(w.equals("true"));
        // A number has an optional type suffix; other words, and numbers out of range, are strings.
        String n = w.substring(0, w.length() - 1);
        try {
            return switch (Character.toLowerCase(w.charAt(w.length() - 1))) {
                case 'b' -> new ValueTag(1, Byte.parseByte(n));
                case 's' -> new ValueTag(2, Short.parseShort(n));
                case 'l' -> new ValueTag(4, Long.parseLong(n));
                case 'f' -> new ValueTag(5, Float.parseFloat(n));
                case 'd' -> new ValueTag(6, Double.parseDouble(n));
                default -> w.matches("[-+]?\\d+") ? new ValueTag(3, Integer.parseInt(w)) : new ValueTag(6, Double.parseDouble(w));
            };
        } catch (NumberFormatException e) {
            return new ValueTag(8, w);
        }
    }
}
