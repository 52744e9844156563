// Stand-in for Minecraft's block state.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock, Map<Block.Property<?>, Object> values) {
    public boolean is(Block block) { return getBlock == block; }
    public boolean isAir() { return getBlock == Blocks.AIR; }

    /**
     * Adds a property the block lacks instead of throwing as Minecraft does.
     */
    public <T> BlockState setValue(Block.Property<T> property, T value) {
        var copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(getBlock, copy);
    }

    public String toString() {
        var properties = new StringJoiner(",", "[", "]").setEmptyValue("");
        values.forEach((property, value) -> properties.add(property.name() + "=" + value.toString().toLowerCase(Locale.ROOT)));
        return net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(getBlock) + properties.toString();
    }
}
