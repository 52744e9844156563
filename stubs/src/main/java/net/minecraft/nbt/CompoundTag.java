// Stand-in for Minecraft's NBT compound tag.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class CompoundTag implements Tag {
    final Map<String, Tag> m = new LinkedHashMap<>();
    public byte getId() { return 10; }
    public CompoundTag copy() { var c = new CompoundTag(); m.forEach((k, v) -> c.put(k, v.copy())); return c; }
    public void write(DataOutput o) throws IOException {
        for (var k : keySet()) { o.writeByte(get(k).getId()); o.writeUTF(k); get(k).write(o); }
        o.writeByte(0);
    }
    public Tag put(String k, Tag v) { return m.put(k, v); }
    public void putString(String k, String v) { put(k, new ValueTag(8, v)); }
    public void putInt(String k, int v) { put(k, new ValueTag(3, v)); }
    public void putLong(String k, long v) { put(k, new ValueTag(4, v)); }
    public void putByte(String k, byte v) { put(k, new ValueTag(1, v)); }
    public void putBoolean(String k, boolean v) { putByte(k, (byte) (v ? 1 : 0)); }
    public Tag get(String k) { return m.get(k); }
    public boolean contains(String k) { return m.containsKey(k); }
    public Set<String> keySet() { return m.keySet(); }
    public void remove(String k) { m.remove(k); }
    public boolean isEmpty() { return m.isEmpty(); }
    public int size() { return m.size(); }
    private Number num(String k, Number d) { return ValueTag.as(get(k), Number.class, d); }
    public String getStringOr(String k, String d) { return ValueTag.as(get(k), String.class, d); }
    public int getIntOr(String k, int d) { return num(k, d).intValue(); }
    public long getLongOr(String k, long d) { return num(k, d).longValue(); }
    public boolean getBooleanOr(String k, boolean d) { return num(k, d ? 1 : 0).byteValue() != 0; }
    public Optional<CompoundTag> getCompound(String k) { return get(k) instanceof CompoundTag c ? Optional.of(c) : Optional.empty(); }
    public CompoundTag getCompoundOrEmpty(String k) { return getCompound(k).orElseGet(CompoundTag::new); }
    public Optional<ListTag> getList(String k) { return get(k) instanceof ListTag l ? Optional.of(l) : Optional.empty(); }
    public ListTag getListOrEmpty(String k) { return getList(k).orElseGet(ListTag::new); }
    public boolean equals(Object o) { return o instanceof CompoundTag c && c.m.equals(m); }
    public int hashCode() { return m.hashCode(); }
    public String toString() {
        var j = new StringJoiner(",", "{", "}");
        m.forEach((k, v) -> j.add((k.matches(TagParser.WORD) ? k : ValueTag.quote(k)) + ":" + v));
        return j.toString();
    }
}
