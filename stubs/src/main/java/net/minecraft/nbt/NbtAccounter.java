// Stand-in for Minecraft's NBT size limit, here none; adventure-nbt does the file format and SNBT parsing.
package net.minecraft.nbt;

public class NbtAccounter {
    public static NbtAccounter unlimitedHeap() { return new NbtAccounter(); }
}
