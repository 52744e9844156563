// Stand-in for Minecraft's number, string and array NBT tags.
package net.minecraft.nbt;

// v is a Byte, Short, Integer, Long, Float, Double (ids 1-6), String (8) or ListTag of numbers (arrays 7, 11, 12).
record ValueTag(int id, Object v) implements Tag {
    static <T> T as(Tag t, Class<T> c, T def) { return t instanceof ValueTag e && c.isInstance(e.v) ? c.cast(e.v) : def; }
    static String quote(String s) { return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
    public byte getId() { return (byte) id; }
    public String toString() {
        if (id == 8) return quote((String) v);
        if (id > 6) return "[" + "B   IL".charAt(id - 7) + ";" + v.toString().substring(1);
        return v + " bs Lfd".substring(id, id + 1).trim();
    }
}
