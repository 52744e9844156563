// Stand-in for Minecraft's SNBT text parser.
package net.minecraft.nbt;

import java.util.regex.*;

public final class TagParser {
    static final String WORD = "[\\w.+-]+";
    // A token is a quoted string, a bare word, an array opener like "[I;", one punctuation char, or "" at the end.
    private static final Pattern TOKEN = Pattern.compile("\\G\\s*(\"[^\"\\\\]*+(?:\\\\.[^\"\\\\]*+)*+\"|'[^'\\\\]*+(?:\\\\.[^'\\\\]*+)*+'|" + WORD + "|\\[[BIL];|[{}\\[\\]:,]|$)");
    private final String s;
    private final Matcher m;
    private String t; // the next token

    private TagParser(String s) {
        this.s = s;
        m = TOKEN.matcher(s);
        take();
    }

    public static CompoundTag parseCompoundFully(String text) {
        if (parseTag(text) instanceof CompoundTag c) return c;
        throw new IllegalArgumentException("Not a compound: " + text);
    }

    public static Tag parseTag(String text) {
        var p = new TagParser(text);
        Tag r = p.value();
        if (!p.t.isEmpty()) throw p.err("Trailing text");
        return r;
    }

    private IllegalArgumentException err(String msg) { return new IllegalArgumentException(msg + " in SNBT: " + s); }
    private String take() {
        String r = t;
        t = m.find() ? m.group(1) : "<bad text>";
        return r;
    }
    private boolean eat(String x) { return x.equals(t) && take() != null; }
    private void items(String end, Runnable item) {
        if (eat(end)) return;
        do item.run(); while (eat(","));
        if (!eat(end)) throw err("Expected " + end);
    }
    private String str(String w) {
        if (w.matches(WORD)) return w;
        if (w.matches("(?s)[\"'].*")) return w.substring(1, w.length() - 1).replaceAll("(?s)\\\\(.)", "$1");
        throw err("Unexpected '" + w + "'");
    }

    private Tag value() {
        String w = take();
        if (w.equals("{")) {
            var c = new CompoundTag();
            items("}", () -> {
                String k = str(take());
                if (!eat(":")) throw err("Expected :");
                c.put(k, value());
            });
            return c;
        }
        if (w.startsWith("[")) {
            var l = new ListTag();
            items("]", () -> l.add(value()));
            return w.length() == 1 ? l : ValueTag.array("B   IL".indexOf(w.charAt(1)) + 7, l);
        }
        if (!w.matches(WORD)) return ValueTag.string(str(w));
        if (w.matches("true|false")) return ValueTag.number(1, w.equals("true") ? 1 : 0);
        // A number is digits with an optional type suffix; others, and numbers out of range, are strings.
        int id = " bs lfd".indexOf(Character.toLowerCase(w.charAt(w.length() - 1)));
        String n = id > 0 ? w.substring(0, w.length() - 1) : w;
        if (id < 0) id = n.matches("[-+]?\\d+") ? 3 : 6;
        try {
            Number x = switch (id) {
                case 5 -> Float.parseFloat(n);
                case 6 -> Double.parseDouble(n);
                default -> Long.parseLong(n);
            };
            var r = ValueTag.number(id, x);
            if (id > 4 || ValueTag.as(r, Number.class, null).longValue() == x.longValue()) return r;
        } catch (NumberFormatException e) {
        }
        return ValueTag.string(w);
    }
}
