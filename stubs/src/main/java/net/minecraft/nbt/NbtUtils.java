// Stand-in for Minecraft's NBT helpers; adventure-nbt does the file format and SNBT parsing.
package net.minecraft.nbt;

public interface NbtUtils {
    static int getDataVersion(CompoundTag tag, int fallback) { return tag.getIntOr("DataVersion", fallback); }
}
