// Stand-in for Minecraft's registry holder.
package net.minecraft.core;

import net.minecraft.resources.*;

public interface Holder<T> {
    T value();
    boolean is(ResourceKey<T> key);

    /**
     * Always bound, unlike Minecraft's references.
     */
    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        public boolean is(ResourceKey<T> other) { return key.equals(other); }
    }
}
