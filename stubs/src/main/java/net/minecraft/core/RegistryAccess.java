// Stand-in for Minecraft's registry access; every registry lives in BuiltInRegistries here.
package net.minecraft.core;

import com.mojang.serialization.DynamicOps;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceKey;

public final class RegistryAccess {
    public static final RegistryAccess INSTANCE = new RegistryAccess();
    private RegistryAccess() { }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<?> registry = BuiltInRegistries.ALL.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry " + key);
        return (Registry<T>) registry;
    }
    public <V> RegistryOps<V> createSerializationContext(DynamicOps<V> ops) { return new RegistryOps<>(ops, this); }
}
