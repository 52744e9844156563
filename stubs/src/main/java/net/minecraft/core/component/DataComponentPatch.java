// Stand-in for Minecraft's component patch.
package net.minecraft.core.component;

import java.util.*;

public record DataComponentPatch(Map<DataComponentType<?>, Optional<?>> changes) {
    public boolean isEmpty() { return changes.isEmpty(); }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public SplitResult split() {
        // Added parts come as a list, not Minecraft's DataComponentMap.
        var split = new SplitResult(new ArrayList<>(), new LinkedHashSet<>());
        changes.forEach((type, value) -> value.ifPresentOrElse(v -> split.added.add(new TypedDataComponent(type, v)), () -> split.removed.add(type)));
        return split;
    }
    public record SplitResult(List<TypedDataComponent<?>> added, Set<DataComponentType<?>> removed) { }
}
