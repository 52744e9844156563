// Stand-in for Minecraft's block state.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.Block.Property;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values) {
    public boolean is(Block block) { return getBlock == block; }
    public boolean isAir() { return getBlock == Blocks.AIR; }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!getBlock.getProperties().contains(property) || !property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set " + property.getName() + "=" + value + " on " + this);
        }
        var copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(getBlock, copy);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public String toString() {
        var props = new StringJoiner(",", "[", "]").setEmptyValue("");
        values.forEach((p, v) -> props.add(p.getName() + "=" + ((Property) p).getName((Comparable) v)));
        return net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(getBlock) + props.toString();
    }
}
