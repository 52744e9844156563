// Stand-in for Minecraft's component changes of a stack: values added and components removed.
package net.minecraft.core.component;

import java.util.*;

public final class DataComponentPatch {
    private final Map<DataComponentType<?>, Optional<?>> changes;
    public DataComponentPatch(Map<DataComponentType<?>, Optional<?>> changes) { this.changes = changes; }
    public boolean isEmpty() { return changes.isEmpty(); }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public SplitResult split() {
        List<TypedDataComponent<?>> added = new ArrayList<>();
        Set<DataComponentType<?>> removed = new LinkedHashSet<>();
        changes.forEach((type, value) -> {
            if (value.isPresent()) added.add(new TypedDataComponent(type, value.get()));
            else removed.add(type);
        });
        return new SplitResult(added, removed);
    }
    public record SplitResult(List<TypedDataComponent<?>> added, Set<DataComponentType<?>> removed) { }
}
