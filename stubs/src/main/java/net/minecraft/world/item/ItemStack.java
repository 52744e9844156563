// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;

public record ItemStack(Item getItem, int getCount, DataComponentPatch getComponentsPatch) {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public ItemStack(Item item, int count) { this(item, count, new DataComponentPatch(new LinkedHashMap<>())); }
    public boolean isEmpty() { return getItem == null || getCount <= 0; }
    /**
     * Returns nothing; Minecraft's set returns the previous value.
     */
    public <T> void set(DataComponentType<T> type, T value) { getComponentsPatch.changes().put(type, Optional.of(value)); }
    public void remove(DataComponentType<?> type) { getComponentsPatch.changes().put(type, Optional.empty()); }
}
