// Stand-in for Minecraft's NBT compound tag.
package net.minecraft.nbt;

import net.kyori.adventure.nbt.*;

public class CompoundTag extends Tag {
    public CompoundTag() { this(CompoundBinaryTag.empty()); }
    public CompoundTag(CompoundBinaryTag binary) { super(binary); }
    CompoundBinaryTag compound() { return (CompoundBinaryTag) binary; }
    public java.util.Set<String> keySet() { return compound().keySet(); }
    public Tag get(String key) {
        var value = compound().get(key);
        // Returns a new wrapper around an immutable value, so edits to it do not reach this
        // compound, unlike Minecraft.
        return value instanceof CompoundBinaryTag compound ? new CompoundTag(compound) : value == null ? null : new Tag(value);
    }
    public void put(String key, Tag value) { binary = compound().put(key, value.binary); }
    public void putString(String key, String value) { binary = compound().putString(key, value); }
    public void putInt(String key, int value) { binary = compound().putInt(key, value); }
    public void putBoolean(String key, boolean value) { binary = compound().putBoolean(key, value); }
    public ListBinaryTag getListOrEmpty(String key) { return compound().getList(key); }
    public String getStringOr(String key, String fallback) { return compound().getString(key, fallback); }
    public int getIntOr(String key, int fallback) { return compound().getInt(key, fallback); }
    public boolean getBooleanOr(String key, boolean fallback) { return compound().getBoolean(key, fallback); }
}
