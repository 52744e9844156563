// Stand-in for Minecraft's block type.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_ALL = 3;
    private final List<Property<?>> properties;
    private final BlockState defaultState;

    public Block(Property<?>... properties) {
        this.properties = List.of(properties);
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) values.put(p, p.getPossibleValues().get(0));
        this.defaultState = new BlockState(this, values);
    }
    public List<Property<?>> getProperties() { return properties; }
    public BlockState defaultBlockState() { return defaultState; }

    // Null for blocks that keep no extra data.
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return null; }
}
