// Stand-in for Minecraft's registry-aware ops.
package net.minecraft.resources;

import com.mojang.serialization.codecs.*;
import net.minecraft.core.*;

public interface RegistryOps<T> extends com.mojang.serialization.Codec.DynamicOps<T> {
    /**
     * Looks nothing up, unlike Minecraft's.
     */
    static <O, E> RecordCodecBuilder<O, HolderGetter<E>> retrieveGetter(ResourceKey<Registry<E>> key) { return new RecordCodecBuilder<>(); }
}
