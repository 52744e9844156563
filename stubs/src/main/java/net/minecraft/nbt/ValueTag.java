// Stand-in for Minecraft's number, string and array NBT tags; immutable, so copy() is this.
package net.minecraft.nbt;

import java.io.*;

record ValueTag(int id, Object v) implements Tag {
    // v is a Byte, Short, Integer, Long, Float, Double (ids 1-6), String (8) or ListTag of numbers (arrays 7, 11, 12).
    static ValueTag number(int id, String s) {
        return new ValueTag(id, switch (id) {
            case 1 -> Byte.parseByte(s);
            case 2 -> Short.parseShort(s);
            case 3 -> Integer.parseInt(s);
            case 4 -> Long.parseLong(s);
            case 5 -> Float.parseFloat(s);
            default -> Double.parseDouble(s);
        });
    }
    static <T> T as(Tag t, Class<T> c, T def) { return t instanceof ValueTag e && c.isInstance(e.v) ? c.cast(e.v) : def; }
    static String quote(String s) { return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
    public byte getId() { return (byte) id; }
    public Tag copy() { return this; }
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
                o.writeInt(((ListTag) v).size());
                for (Tag t : (ListTag) v) t.write(o);
            }
        }
    }
    public String toString() {
        if (id == 8) return quote((String) v);
        if (id > 6) return "[" + "B   IL".charAt(id - 7) + ";" + v.toString().substring(1);
        return v + " bs Lfd".substring(id, id + 1).trim();
    }
}
