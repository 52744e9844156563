// Stand-in for Minecraft's NBT list tag.
package net.minecraft.nbt;

public class ListTag extends java.util.ArrayList<Tag> implements Tag {
    public byte getId() { return 9; }
    public int getIntOr(int i, int d) { return ValueTag.as(i < size() ? get(i) : null, Number.class, d).intValue(); }
    public String toString() { return "[" + String.join(",", stream().map(Tag::toString).toList()) + "]"; }
}
