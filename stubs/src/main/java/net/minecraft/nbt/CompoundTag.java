// Stand-in for Minecraft's NBT compound tag; adventure-nbt does the file format and SNBT parsing.
package net.minecraft.nbt;

public class CompoundTag extends java.util.LinkedHashMap<String, Tag> implements Tag {
    public String toString() { return TagParser.write(this); }
    public void putString(String key, String value) { put(key, NbtOps.INSTANCE.createString(value)); }
    public void putInt(String key, int value) { put(key, NbtOps.INSTANCE.createInt(value)); }
    public void putBoolean(String key, boolean value) { put(key, NbtOps.INSTANCE.createBoolean(value)); }
    public ListTag getListOrEmpty(String key) { return get(key) instanceof ListTag list ? list : new ListTag(); }
    public String getStringOr(String key, String fallback) { return NbtOps.INSTANCE.getStringValue(get(key)).result().orElse(fallback); }
    public int getIntOr(String key, int fallback) { return NbtOps.INSTANCE.getNumberValue(get(key)).result().map(Number::intValue).orElse(fallback); }
    public boolean getBooleanOr(String key, boolean fallback) { return (byte) getIntOr(key, fallback ? 1 : 0) != 0; }
}
