// Stand-in for Minecraft's registry-aware ops: plain ops whose codecs may look up registries.
package net.minecraft.resources;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import net.minecraft.core.*;

public record RegistryOps<T>(DynamicOps<T> ops) implements DynamicOps<T> {
    // A field read from the ops' registries; it writes nothing.
    public static <O, E> RecordCodecBuilder<O, HolderGetter<E>> retrieveGetter(ResourceKey<? extends Registry<? extends E>> key) {
        return RecordCodecBuilder.of(o -> null, new MapCodec<>() {
            public <V> DataResult<HolderGetter<E>> decode(DynamicOps<V> in, Map<String, V> input) {
                return in instanceof RegistryOps ? DataResult.success(RegistryAccess.INSTANCE.lookupOrThrow(key)) : DataResult.error(() -> "Not a registry ops");
            }
            public <V> void encode(HolderGetter<E> value, DynamicOps<V> out, Map<String, V> map) { }
        });
    }

    public T empty() { return ops.empty(); }
    public T createInt(int value) { return ops.createInt(value); }
    public T createBoolean(boolean value) { return ops.createBoolean(value); }
    public T createString(String value) { return ops.createString(value); }
    public T createMap(Map<String, T> map) { return ops.createMap(map); }
    public DataResult<Number> getNumberValue(T input) { return ops.getNumberValue(input); }
    public DataResult<Boolean> getBooleanValue(T input) { return ops.getBooleanValue(input); }
    public DataResult<String> getStringValue(T input) { return ops.getStringValue(input); }
    public DataResult<Map<String, T>> getMap(T input) { return ops.getMap(input); }
}
