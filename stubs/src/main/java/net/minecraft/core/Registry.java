// Stand-in for Minecraft's registry: a holder per id.
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.Function;
import net.minecraft.resources.*;

public class Registry<T> implements HolderGetter<T> {
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final ResourceKey<? extends Registry<T>> key;
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public void register(Identifier id, T value) { byId.put(id, new Holder.Reference<>(ResourceKey.create(key, id), value)); }
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entry) { return Optional.ofNullable(byId.get(entry.identifier())); }
    public Optional<T> getOptional(Identifier id) { return Optional.ofNullable(byId.get(id)).map(Holder::value); }
    public T getValue(Identifier id) { return getOptional(id).orElse(null); }

    // Registered values are distinct objects, so identity tells them apart.
    public Identifier getKey(T value) {
        for (var holder : byId.values()) if (holder.value() == value) return holder.key().identifier();
        return null;
    }

    // Codecs look their registry up when used, so building one never waits on the registries being filled.
    private static <T> Registry<T> of(ResourceKey<Registry<T>> key) { return RegistryAccess.INSTANCE.lookupOrThrow(key); }

    // Holders travel as their id text, as in data files.
    public static <T> Codec<Holder<T>> holderByNameCodec(ResourceKey<Registry<T>> key) {
        return Codec.STRING.xmap(s -> of(key).byId.get(Identifier.tryParse(s)), h -> ((Holder.Reference<T>) h).key().identifier().toString());
    }

    // A dispatched value travels as its codec's fields plus a "type" naming that codec.
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <U> Codec<U> dispatch(ResourceKey<Registry<MapCodec<? extends U>>> key, Function<U, MapCodec<? extends U>> typeOf) {
        return new MapCodec<U>() {
            public <O> DataResult<U> decode(DynamicOps<O> ops, Map<String, O> map) {
                return ops.getStringValue(map.get("type")).flatMap(type -> {
                    MapCodec codec = of(key).getValue(Identifier.tryParse(type));
                    return codec == null ? DataResult.error(() -> "Unknown type " + type) : codec.decode(ops, map);
                });
            }
            public <O> void encode(U value, DynamicOps<O> ops, Map<String, O> out) {
                MapCodec codec = typeOf.apply(value);
                out.put("type", ops.createString(String.valueOf(of(key).getKey(codec))));
                codec.encode(value, ops, out);
            }
        }.codec();
    }
}
