// Stand-in for Minecraft's SNBT text parser.
package net.minecraft.nbt;

import java.util.regex.*;

public final class TagParser {
    static final String WORD = "[\\w.+-]+";
    // Possessive, so long strings do not overflow the stack; commas are skipped.
    static final Pattern TOKEN = Pattern.compile("\"[^\"\\\\]*+(?:\\\\.[^\"\\\\]*+)*+\"|" + WORD + "|[^\\s,]");
    final Matcher m;
    TagParser(String text) { m = TOKEN.matcher(text); }

    public static CompoundTag parseCompoundFully(String text) { return (CompoundTag) parseTag(text); }
    public static Tag parseTag(String text) {
        var p = new TagParser(text);
        Tag r = p.value(p.next());
        p.expect("", p.next());
        return r;
    }

    String next() { return m.find() ? m.group() : ""; }
    void expect(String x, String w) { if (!w.equals(x)) throw new IllegalArgumentException("Expected '" + x + "' in SNBT, not '" + w + "'"); }
    String str(String w) {
        if (w.matches(WORD)) return w;
        if (w.length() > 1 && w.startsWith("\"")) return w.substring(1, w.length() - 1).replaceAll("(?s)\\\\(.)", "$1");
        throw new IllegalArgumentException("Unexpected '" + w + "' in SNBT");
    }

    Tag value(String w) {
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
        // Other words, and numbers out of range, are strings.
        String n = w.substring(0, w.length() - 1);
        try {
            return switch (Character.toLowerCase(w.charAt(w.length() - 1))) {
                case 'b' -> new ValueTag(1, Byte.parseByte(n));
                case 's' -> new ValueTag(2, Short.parseShort(n));
                case 'l' -> new ValueTag(4, Long.parseLong(n));
                case 'f' -> new ValueTag(5, Float.parseFloat(n));
                default -> w.matches("[-+]?\\d+") ? new ValueTag(3, Integer.parseInt(w)) : new ValueTag(6, Double.parseDouble(w));
            };
        } catch (NumberFormatException e) {
            return new ValueTag(8, w);
        }
    }
}
