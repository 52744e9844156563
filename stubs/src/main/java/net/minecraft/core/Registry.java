// Stand-in for Minecraft's registry.
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public record Registry<T>(ResourceKey<Registry<T>> key, Map<Identifier, Holder.Reference<T>> byId) implements HolderGetter<T> {
    public void register(Identifier id, T value) { byId.put(id, new Holder.Reference<>(ResourceKey.create(key, id), value)); }
    public Optional<Holder.Reference<T>> get(ResourceKey<T> entry) { return Optional.ofNullable(byId.get(entry.identifier())); }
    public Optional<T> getOptional(Identifier id) { return Optional.ofNullable(byId.get(id)).map(Holder::value); }
    public T getValue(Identifier id) { return getOptional(id).orElse(null); }

    public Identifier getKey(T value) { return byId.values().stream().filter(h -> h.value() == value).map(h -> h.key().identifier()).findFirst().orElse(null); }

    // Looks the registry up on use: BuiltInRegistries may still be setting up.
    public static <T> Codec<Holder<T>> holderByNameCodec(ResourceKey<Registry<T>> key) {
        // An unknown or invalid name decodes to a null holder, not the error Minecraft's codec
        // returns.
        return Codec.STRING.xmap(name -> BuiltInRegistries.ACCESS.lookupOrThrow(key).byId.get(Identifier.tryParse(name)),
                holder -> ((Holder.Reference<T>) holder).key().identifier().toString());
    }
}
