// Stand-in for Minecraft's data upgrade types; nothing is upgraded here.
package net.minecraft.util.datafix;

import net.minecraft.nbt.*;

public enum DataFixTypes {
    STRUCTURE;
    public CompoundTag updateToCurrentVersion(Object fixer, CompoundTag tag, int version) { return tag; }
}
