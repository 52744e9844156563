// Stand-in for Minecraft's NBT size limit; none is enforced.
package net.minecraft.nbt;

public final class NbtAccounter {
    public static NbtAccounter unlimitedHeap() { return new NbtAccounter(); }
}
