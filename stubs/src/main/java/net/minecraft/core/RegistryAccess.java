// Stand-in for Minecraft's registry access over BuiltInRegistries.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

public enum RegistryAccess {
    INSTANCE;

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        return (Registry<T>) Optional.ofNullable(BuiltInRegistries.ALL.get(key)).orElseThrow(() -> new IllegalStateException("Missing registry " + key));
    }
    public <V> RegistryOps<V> createSerializationContext(com.mojang.serialization.DynamicOps<V> ops) { return new RegistryOps<>(ops); }
}
