// Stand-in for Minecraft's registry-aware ops.
package net.minecraft.resources;

import net.minecraft.core.*;

public interface RegistryOps<T> extends com.mojang.serialization.Codec.DynamicOps<T> {
    static <O, E> com.mojang.serialization.codecs.RecordCodecBuilder<O, HolderGetter<E>> retrieveGetter(ResourceKey<? extends Registry<? extends E>> key) {
        return new com.mojang.serialization.MapCodec<HolderGetter<E>>().forGetter(o -> null);
    }
}
