// Stand-in for Minecraft's NBT list tag; adventure-nbt does the file format and SNBT parsing.
package net.minecraft.nbt;

public class ListTag extends java.util.ArrayList<Tag> implements Tag {
    public String toString() { return TagParser.write(this); }
    public int getIntOr(int index, int fallback) {
        return NbtOps.INSTANCE.getNumberValue(index < size() ? get(index) : null).result().map(Number::intValue).orElse(fallback);
    }
}
