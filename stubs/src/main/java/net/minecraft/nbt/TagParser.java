// Stand-in for Minecraft's SNBT text parser.
package net.minecraft.nbt;

import java.util.regex.*;

public final class TagParser {
    static final String WORD = "[\\w.+-]+";
    // Tokens: a quoted string, a bare word, an array opener like "[I;", one punctuation char, or "" at the end.
    private static final Pattern TOKEN = Pattern.compile("\\G\\s*(\"[^\"\\\\]*+(?:\\\\.[^\"\\\\]*+)*+\"|'[^'\\\\]*+(?:\\\\.[^'\\\\]*+)*+'|" + WORD + "|\\[[BIL];|[{}\\[\\]:,]|$)");
    private final String s;
    private final Matcher m;
    private String t; // the next token
    private TagParser(String s) { this.s = s; m = TOKEN.matcher(s); take(); }

    public static CompoundTag parseCompoundFully(String text) {
        if (parseTag(text) instanceof CompoundTag c) return c;
        throw new IllegalArgumentException("Not a compound: " + text);
    }
    public static Tag parseTag(String text) { var p = new TagParser(text); Tag r = p.value(); p.expect(""); return r; }

    private IllegalArgumentException err(String msg) { return new IllegalArgumentException(msg + " at '" + t + "' in SNBT: " + s); }
    private String take() { String r = t; t = m.find() ? m.group(1) : "?"; return r; }
    private boolean eat(String x) { return x.equals(t) && take() != null; }
    private void expect(String x) { if (!eat(x)) throw err("Expected '" + x + "'"); }
    private void items(String end, Runnable item) {
        if (eat(end)) return;
        do item.run(); while (eat(","));
        expect(end);
    }
    private String str(String w) {
        if (w.matches("(?s)[\"'].*")) return w.substring(1, w.length() - 1).replaceAll("(?s)\\\\(.)", "$1");
        if (w.matches(WORD)) return w;
        throw err("Unexpected '" + w + "'");
    }

    private Tag value() {
        String w = take();
        if (w.equals("{")) {
            var c = new CompoundTag();
            items("}", () -> { String k = str(take()); expect(":"); c.put(k, value()); });
            return c;
        }
        if (w.startsWith("[")) {
            var l = new ListTag();
            items("]", () -> l.add(value()));
            if (w.length() == 1) return l;
            int type = " B IL".indexOf(w.charAt(1)); // of the array's elements
            l.replaceAll(e -> ValueTag.number(type, "" + ValueTag.as(e, Number.class, null)));
            return new ValueTag(type == 1 ? 7 : type + 8, l);
        }
        if (!w.matches(WORD)) return new ValueTag(8, str(w));
        if (w.matches("true|false")) return new ValueTag(1, (byte) (w.equals("true") ? 1 : 0));
        // A number has an optional type suffix; other words, and numbers out of range, are strings.
        int id = " bs lfd".indexOf(Character.toLowerCase(w.charAt(w.length() - 1)));
        String n = id > 0 ? w.substring(0, w.length() - 1) : w;
        try {
            return ValueTag.number(id > 0 ? id : n.matches("[-+]?\\d+") ? 3 : 6, n);
        } catch (NumberFormatException e) {
            return new ValueTag(8, w);
        }
    }
}
