// Stand-in for Minecraft's data upgrade types; the stand-in knows no older formats, so data passes unchanged.
package net.minecraft.util.datafix;

import com.mojang.datafixers.DataFixer;

import net.minecraft.nbt.CompoundTag;

public enum DataFixTypes {
    STRUCTURE;
    public CompoundTag updateToCurrentVersion(DataFixer fixer, CompoundTag tag, int version) { return tag; }
}
