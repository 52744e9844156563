// Stand-in for Minecraft's registry access.
package net.minecraft.core;

import net.minecraft.resources.*;

@SuppressWarnings("unchecked")
public enum RegistryAccess {
    INSTANCE;

    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return (Registry<T>) net.minecraft.core.registries.BuiltInRegistries.ALL.get(key); }

    public <V> RegistryOps<V> createSerializationContext(com.mojang.serialization.Codec.DynamicOps<V> ops) {
        return (RegistryOps<V>) java.lang.reflect.Proxy.newProxyInstance(RegistryOps.class.getClassLoader(), new Class<?>[] {RegistryOps.class}, (proxy, method, args) -> method.invoke(ops, args));
    }
}
