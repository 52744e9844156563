// Stand-in for Minecraft's NBT list tag.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> l = new ArrayList<>();
    public Tag get(int i) { return l.get(i); }
    public Tag set(int i, Tag t) { return l.set(i, t); }
    public void add(int i, Tag t) { l.add(i, t); }
    public Tag remove(int i) { return l.remove(i); }
    public int size() { return l.size(); }
    public byte getId() { return 9; }
    public ListTag copy() { var c = new ListTag(); forEach(t -> c.add(t.copy())); return c; }
    public void write(DataOutput o) throws IOException {
        int id = isEmpty() ? 0 : get(0).getId();
        o.writeByte(id);
        o.writeInt(size());
        for (Tag t : this) {
            if (t.getId() != id) throw new IOException("Mixed tag types in list: " + this);
            t.write(o);
        }
    }
    private Tag at(int i) { return i >= 0 && i < size() ? get(i) : null; }
    public Optional<CompoundTag> getCompound(int i) { return at(i) instanceof CompoundTag c ? Optional.of(c) : Optional.empty(); }
    public CompoundTag getCompoundOrEmpty(int i) { return getCompound(i).orElseGet(CompoundTag::new); }
    public int getIntOr(int i, int d) { return ValueTag.as(at(i), Number.class, d).intValue(); }
    public String getStringOr(int i, String d) { return ValueTag.as(at(i), String.class, d); }
    public String toString() { var j = new StringJoiner(",", "[", "]"); forEach(t -> j.add(t.toString())); return j.toString(); }
}
