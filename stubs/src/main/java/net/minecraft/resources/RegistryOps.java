// Stand-in for Minecraft's registry-aware ops.
package net.minecraft.resources;

import com.mojang.serialization.*;
import java.util.Map;
import net.minecraft.core.*;

public interface RegistryOps<T> extends DynamicOps<T> {
    // Every call goes to the given ops; the type only tells codecs that registries are at hand.
    @SuppressWarnings("unchecked")
    static <T> RegistryOps<T> create(DynamicOps<T> ops) {
        return (RegistryOps<T>) java.lang.reflect.Proxy.newProxyInstance(RegistryOps.class.getClassLoader(), new Class<?>[] {RegistryOps.class}, (proxy, method, args) -> method.invoke(ops, args));
    }

    static <O, E> com.mojang.serialization.codecs.RecordCodecBuilder<O, HolderGetter<E>> retrieveGetter(ResourceKey<? extends Registry<? extends E>> key) {
        return new MapCodec<HolderGetter<E>>() {
            public <V> DataResult<HolderGetter<E>> decode(DynamicOps<V> ops, Map<String, V> input) { return DataResult.success(RegistryAccess.INSTANCE.lookupOrThrow(key)); }
            public <V> void encode(HolderGetter<E> value, DynamicOps<V> ops, Map<String, V> out) { }
        }.forGetter(o -> null);
    }
}
