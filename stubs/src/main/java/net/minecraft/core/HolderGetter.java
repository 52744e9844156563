// Stand-in for Minecraft's holder lookup by key.
package net.minecraft.core;

import net.minecraft.resources.*;

public interface HolderGetter<T> {
    java.util.Optional<Holder.Reference<T>> get(ResourceKey<T> key);
    default Holder.Reference<T> getOrThrow(ResourceKey<T> key) { return get(key).orElseThrow(); }
}
