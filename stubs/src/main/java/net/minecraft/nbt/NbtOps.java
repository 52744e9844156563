// Stand-in for Minecraft's DynamicOps over NBT tags.
package net.minecraft.nbt;

import com.mojang.serialization.*;
import java.util.*;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();
    public Tag empty() { return new CompoundTag(); }
    public Tag createInt(int i) { return ValueTag.number(3, i); }
    public Tag createBoolean(boolean b) { return ValueTag.number(1, b ? 1 : 0); }
    public Tag createString(String s) { return ValueTag.string(s); }
    public Tag createMap(Map<String, Tag> m) {
        var c = new CompoundTag();
        m.forEach(c::put);
        return c;
    }
    private static <R> DataResult<R> check(R r, String kind, Tag t) { return r != null ? DataResult.success(r) : DataResult.error(() -> "Not a " + kind + ": " + t); }
    public DataResult<Number> getNumberValue(Tag t) { return check(ValueTag.as(t, Number.class, null), "number", t); }
    public DataResult<Boolean> getBooleanValue(Tag t) { return getNumberValue(t).map(n -> n.doubleValue() != 0); }
    public DataResult<String> getStringValue(Tag t) { return check(ValueTag.as(t, String.class, null), "string", t); }
    public DataResult<Map<String, Tag>> getMap(Tag t) {
        if (!(t instanceof CompoundTag c)) return DataResult.error(() -> "Not a map: " + t);
        Map<String, Tag> m = new LinkedHashMap<>();
        c.keySet().forEach(k -> m.put(k, c.get(k)));
        return DataResult.success(m);
    }
}
