// Stand-in for Minecraft's item stack: item, count and the component changes made to it.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Optional<?>> patch = new LinkedHashMap<>();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }
    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public <T> void set(DataComponentType<T> type, T value) { patch.put(type, Optional.of(value)); }

    // Removing marks the component as taken away, as the game does for default components.
    public void remove(DataComponentType<?> type) { patch.put(type, Optional.empty()); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) patch.getOrDefault(type, Optional.empty()).orElse(null); }
    public DataComponentPatch getComponentsPatch() { return new DataComponentPatch(patch); }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : count + " " + BuiltInRegistries.ITEM.getKey(item) + (patch.isEmpty() ? "" : " " + patch);
    }
}
