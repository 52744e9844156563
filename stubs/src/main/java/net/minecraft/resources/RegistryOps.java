// Stand-in for Minecraft's registry-aware ops: plain ops plus the registries that codecs may look up.
package net.minecraft.resources;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;

import net.minecraft.core.*;

public final class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> ops;
    private final RegistryAccess access;

    public RegistryOps(DynamicOps<T> ops, RegistryAccess access) {
        this.ops = ops;
        this.access = access;
    }

    // A field read from the ops' registries; it writes nothing.
    public static <O, E> RecordCodecBuilder<O, HolderGetter<E>> retrieveGetter(ResourceKey<? extends Registry<? extends E>> key) {
        return RecordCodecBuilder.of(o -> null, new MapCodec<>() {
            @Override
            public <V> DataResult<HolderGetter<E>> decode(DynamicOps<V> in, Map<String, V> input) {
                return in instanceof RegistryOps<V> r ? DataResult.success(r.access.lookupOrThrow(key))
                        : DataResult.error(() -> "Not a registry ops");
            }

            @Override
            public <V> void encode(HolderGetter<E> value, DynamicOps<V> out, Map<String, V> map) { }
        });
    }

    @Override
    public T empty() { return ops.empty(); }

    @Override
    public T createInt(int value) { return ops.createInt(value); }

    @Override
    public T createBoolean(boolean value) { return ops.createBoolean(value); }

    @Override
    public T createString(String value) { return ops.createString(value); }

    @Override
    public T createMap(Map<String, T> map) { return ops.createMap(map); }

    @Override
    public DataResult<Number> getNumberValue(T input) { return ops.getNumberValue(input); }

    @Override
    public DataResult<Boolean> getBooleanValue(T input) { return ops.getBooleanValue(input); }

    @Override
    public DataResult<String> getStringValue(T input) { return ops.getStringValue(input); }

    @Override
    public DataResult<Map<String, T>> getMap(T input) { return ops.getMap(input); }
}
