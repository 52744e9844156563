// Stand-in for Minecraft's NBT helpers.
package net.minecraft.nbt;

public interface NbtUtils {
    static int getDataVersion(CompoundTag tag, int fallback) { return tag.getIntOr("DataVersion", fallback); }
}
