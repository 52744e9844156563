// Stand-in for Minecraft's registry: ids to values, with a holder per entry.
package net.minecraft.core;

import com.mojang.serialization.*;

import java.util.*;
import java.util.function.Function;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> implements HolderGetter<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public Holder.Reference<T> register(Identifier id, T value) {
        Holder.Reference<T> ref = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, ref);
        byValue.put(value, ref);
        return ref;
    }

    public Identifier getKey(T value) { return byValue.containsKey(value) ? byValue.get(value).key().identifier() : null; }
    public Optional<T> getOptional(Identifier id) { return Optional.ofNullable(byId.get(id)).map(Holder.Reference::value); }
    public T getValue(Identifier id) { return getOptional(id).orElse(null); }
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entry) { return Optional.ofNullable(byId.get(entry.identifier())); }
    public Set<Identifier> keySet() { return byId.keySet(); }

    // Codecs look their registry up when used, so building one never waits on the registries being filled.
    private static <T> Registry<T> of(ResourceKey<Registry<T>> key) { return RegistryAccess.INSTANCE.lookupOrThrow(key); }

    // Holders travel as their id text, as in data files.
    public static <T> Codec<Holder<T>> holderByNameCodec(ResourceKey<Registry<T>> key) {
        return Codec.STRING.xmap(s -> of(key).byId.get(Identifier.tryParse(s)), h -> ((Holder.Reference<T>) h).key().identifier().toString());
    }

    // Values of a dispatched type travel as their codec's fields plus a "type" naming that codec.
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <U> Codec<U> dispatch(ResourceKey<Registry<MapCodec<? extends U>>> key, Function<U, MapCodec<? extends U>> typeOf) {
        return new Codec<>() {
            public <O> DataResult<O> encodeStart(DynamicOps<O> ops, U value) {
                Map<String, O> out = new LinkedHashMap<>();
                out.put("type", ops.createString(String.valueOf(of(key).getKey(typeOf.apply(value)))));
                ((MapCodec) typeOf.apply(value)).encode(value, ops, out);
                return DataResult.success(ops.createMap(out));
            }

            public <O> DataResult<U> parse(DynamicOps<O> ops, O input) {
                return ops.getMap(input).flatMap(map -> ops.getStringValue(map.get("type")).flatMap(type -> {
                    MapCodec codec = of(key).getValue(Identifier.tryParse(type));
                    return codec == null ? DataResult.error(() -> "Unknown type " + type) : codec.decode(ops, map);
                }));
            }
        };
    }
}
