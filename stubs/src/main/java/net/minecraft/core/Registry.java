// Stand-in for Minecraft's registry.
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.Function;
import net.minecraft.resources.*;

public class Registry<T> implements HolderGetter<T> {
    final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    final ResourceKey<? extends Registry<T>> key;
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public void register(Identifier id, T value) { byId.put(id, new Holder.Reference<>(ResourceKey.create(key, id), value)); }
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entry) { return Optional.ofNullable(byId.get(entry.identifier())); }
    public Optional<T> getOptional(Identifier id) { return Optional.ofNullable(byId.get(id)).map(Holder::value); }
    public T getValue(Identifier id) { return getOptional(id).orElse(null); }

    public Identifier getKey(T value) { return byId.values().stream().filter(h -> h.value() == value).map(h -> h.key().identifier()).findFirst().orElse(null); }

    // Codecs look their registry up when used, so making one never sets up BuiltInRegistries.
    static <T> Registry<T> of(ResourceKey<Registry<T>> key) { return RegistryAccess.INSTANCE.lookupOrThrow(key); }

    public static <T> Codec<Holder<T>> holderByNameCodec(ResourceKey<Registry<T>> key) {
        return Codec.STRING.xmap(text -> of(key).byId.get(Identifier.tryParse(text)), holder -> ((Holder.Reference<T>) holder).key().identifier().toString());
    }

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
                out.put("type", ops.createString(of(key).getKey(codec).toString()));
                codec.encode(value, ops, out);
            }
        }.codec();
    }
}
