// Stand-in for Minecraft's NBT size limit, here none.
package net.minecraft.nbt;

public class NbtAccounter {
    public static NbtAccounter unlimitedHeap() { return new NbtAccounter(); }
}
