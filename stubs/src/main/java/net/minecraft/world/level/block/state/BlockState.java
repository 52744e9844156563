// Stand-in for Minecraft's block state: a block plus its property values.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }
    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean isAir() { return block == Blocks.AIR; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) values.get(property); }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!block.getProperties().contains(property) || !property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set " + property.getName() + "=" + value + " on " + this);
        }
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    @Override
    public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }

    @Override
    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public String toString() {
        StringJoiner props = new StringJoiner(",", "[", "]").setEmptyValue("");
        values.forEach((p, v) -> props.add(p.getName() + "=" + ((Property) p).getName((Comparable) v)));
        return BuiltInRegistries.BLOCK.getKey(block) + props.toString();
    }
}
