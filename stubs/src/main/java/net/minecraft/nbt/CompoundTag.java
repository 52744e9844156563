// Stand-in for Minecraft's NBT compound tag, an ordered map.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag extends LinkedHashMap<String, Tag> implements Tag {
    public byte getId() { return 10; }
    public void putString(String k, String v) { put(k, new ValueTag(8, v)); }
    public void putInt(String k, int v) { put(k, new ValueTag(3, v)); }
    public void putBoolean(String k, boolean v) { put(k, NbtOps.INSTANCE.createBoolean(v)); }
    public String getStringOr(String k, String d) { return ValueTag.as(get(k), String.class, d); }
    public int getIntOr(String k, int d) { return ValueTag.as(get(k), Number.class, d).intValue(); }
    public boolean getBooleanOr(String k, boolean d) { return ValueTag.as(get(k), Number.class, d ? 1 : 0).byteValue() != 0; }
    public ListTag getListOrEmpty(String k) { return get(k) instanceof ListTag l ? l : new ListTag(); }
    public String toString() {
        var j = new StringJoiner(",", "{", "}");
        forEach((k, v) -> j.add((k.matches(TagParser.WORD) ? k : ValueTag.quote(k)) + ":" + v));
        return j.toString();
    }
}
