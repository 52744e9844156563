// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;

public record ItemStack(Item getItem, int getCount, Map<DataComponentType<?>, Optional<?>> patch) {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public ItemStack(Item item, int count) { this(item, count, new LinkedHashMap<>()); }
    public boolean isEmpty() { return getItem == null || getCount <= 0; }
    public <T> void set(DataComponentType<T> type, T value) { patch.put(type, Optional.of(value)); }
    public void remove(DataComponentType<?> type) { patch.put(type, Optional.empty()); }
    public DataComponentPatch getComponentsPatch() { return new DataComponentPatch(patch); }
}
