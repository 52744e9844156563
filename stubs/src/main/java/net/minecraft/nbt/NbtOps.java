// Stand-in for Minecraft's DynamicOps over NBT tags.
package net.minecraft.nbt;

import com.mojang.serialization.*;
import java.util.*;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();
    public Tag empty() { return new CompoundTag(); }
    public Tag createInt(int i) { return new ValueTag(3, i); }
    public Tag createBoolean(boolean b) { return new ValueTag(1, (byte) (b ? 1 : 0)); }
    public Tag createString(String s) { return new ValueTag(8, s); }
    public Tag createMap(Map<String, Tag> m) { var c = new CompoundTag(); c.m.putAll(m); return c; }
    public DataResult<Number> getNumberValue(Tag t) { return found(ValueTag.as(t, Number.class, null), "number", t); }
    public DataResult<Boolean> getBooleanValue(Tag t) { return getNumberValue(t).map(n -> n.doubleValue() != 0); }
    public DataResult<String> getStringValue(Tag t) { return found(ValueTag.as(t, String.class, null), "string", t); }
    public DataResult<Map<String, Tag>> getMap(Tag t) { return found(t instanceof CompoundTag c ? new LinkedHashMap<>(c.m) : null, "map", t); }
    private static <R> DataResult<R> found(R r, String kind, Tag t) { return r != null ? DataResult.success(r) : DataResult.error(() -> "Not a " + kind + ": " + t); }
}
