// Stand-in for Minecraft's number, string and array NBT tags; immutable, so copy() is this.
package net.minecraft.nbt;

import java.io.*;

public final class ValueTag implements Tag {
    private final byte id;
    private final Object v; // a Number of the tag's own type, a String, or a ListTag of array elements
    private ValueTag(int id, Object v) { this.id = (byte) id; this.v = v; }

    /** Ids 1-6: byte, short, int, long, float, double. */
    public static ValueTag number(int id, Number n) {
        return new ValueTag(id, switch (id) {
            case 1 -> n.byteValue();
            case 2 -> n.shortValue();
            case 3 -> n.intValue();
            case 4 -> n.longValue();
            case 5 -> n.floatValue();
            case 6 -> n.doubleValue();
            default -> throw new IllegalArgumentException("Not a number tag id: " + id);
        });
    }
    public static ValueTag string(String s) { return new ValueTag(8, s); }
    /** Ids 7, 11, 12: byte, int, long array. */
    public static ValueTag array(int id, ListTag numbers) {
        var l = new ListTag();
        for (Tag t : numbers) {
            if (!(t instanceof ValueTag e && e.v instanceof Number n)) throw new IllegalArgumentException("Not a number: " + t);
            l.add(number(id == 7 ? 1 : id - 8, n));
        }
        return new ValueTag(id, l);
    }
    static <T> T as(Tag t, Class<T> c, T def) { return t instanceof ValueTag e && c.isInstance(e.v) ? c.cast(e.v) : def; }
    static String quote(String s) { return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }

    public byte getId() { return id; }
    public Tag copy() { return this; }
    public boolean equals(Object o) { return o instanceof ValueTag t && t.id == id && t.v.equals(v); }
    public int hashCode() { return v.hashCode() + id; }
    public void write(DataOutput o) throws IOException {
        switch (id) {
            case 1 -> o.writeByte((Byte) v);
            case 2 -> o.writeShort((Short) v);
            case 3 -> o.writeInt((Integer) v);
            case 4 -> o.writeLong((Long) v);
            case 5 -> o.writeFloat((Float) v);
            case 6 -> o.writeDouble((Double) v);
            case 8 -> o.writeUTF((String) v);
            default -> {
                var l = (ListTag) v;
                o.writeInt(l.size());
                for (Tag t : l) t.write(o);
            }
        }
    }
    public String toString() {
        if (v instanceof String s) return quote(s);
        if (v instanceof ListTag l) return "[" + "B   IL".charAt(id - 7) + ";" + l.toString().substring(1);
        return v + " bs Lfd".substring(id, id + 1).trim();
    }
}
