// Stand-in for Minecraft's DynamicOps over NBT tags.
package net.minecraft.nbt;

import com.mojang.serialization.*;
import java.util.*;

public enum NbtOps implements DynamicOps<Tag> {
    INSTANCE;

    public Tag createInt(int i) { return new ValueTag(3, i); }
    public Tag createBoolean(boolean b) { return new ValueTag(1, (byte) (b ? 1 : 0)); }
    public Tag createString(String s) { return new ValueTag(8, s); }
    public Tag createMap(Map<String, Tag> m) { var c = new CompoundTag(); c.putAll(m); return c; }
    public DataResult<Number> getNumberValue(Tag t) { return found(t, Number.class); }
    public DataResult<String> getStringValue(Tag t) { return found(t, String.class); }
    public DataResult<Map<String, Tag>> getMap(Tag t) { return found(t, CompoundTag.class); }

    private static <R> DataResult<R> found(Tag t, Class<? extends R> c) {
        Object v = t instanceof ValueTag e ? e.v() : t;
        return c.isInstance(v) ? DataResult.success(c.cast(v)) : DataResult.error(() -> "Not a " + c.getSimpleName() + ": " + t);
    }
}
