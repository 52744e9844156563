// Stand-in for Minecraft's registry access.
package net.minecraft.core;

import net.minecraft.resources.*;

public enum RegistryAccess {
    INSTANCE;

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return (Registry<T>) net.minecraft.core.registries.BuiltInRegistries.ALL.get(key); }
    public <V> RegistryOps<V> createSerializationContext(com.mojang.serialization.DynamicOps<V> ops) { return RegistryOps.create(ops); }
}
