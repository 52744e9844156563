// Stand-in for Minecraft's DynamicOps over NBT tags.
package net.minecraft.nbt;

import com.mojang.serialization.Codec.*;

public enum NbtOps implements DynamicOps<Tag> {
    INSTANCE;

    public Tag createInt(int i) { return new ValueTag(3, i); }
    public Tag createBoolean(boolean b) { return new ValueTag(1, (byte) (b ? 1 : 0)); }
    public Tag createString(String s) { return new ValueTag(8, s); }
    public DataResult<Number> getNumberValue(Tag t) { return found(t, Number.class); }
    public DataResult<String> getStringValue(Tag t) { return found(t, String.class); }

    static <R> DataResult<R> found(Tag t, Class<R> c) {
        R v = ValueTag.as(t, c, null);
        return v != null ? DataResult.success(v) : DataResult.error(() -> "Not a " + c.getSimpleName() + ": " + t);
    }
}
