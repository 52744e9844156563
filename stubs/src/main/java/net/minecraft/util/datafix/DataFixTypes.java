// Stand-in for Minecraft's data upgrade types; nothing is upgraded here.
package net.minecraft.util.datafix;

import net.minecraft.nbt.CompoundTag;

public enum DataFixTypes {
    STRUCTURE;
    public CompoundTag updateToCurrentVersion(DataFixers.DataFixer fixer, CompoundTag tag, int version) { return tag; }
}
