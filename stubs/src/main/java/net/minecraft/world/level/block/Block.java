// Stand-in for Minecraft's block type and block entity.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.world.level.block.state.*;

public class Block {
    public static final int UPDATE_CLIENTS = 2, UPDATE_ALL = 3;
    BlockState defaultState;

    public Block(Property<?>... properties) {
        var values = new LinkedHashMap<Property<?>, Object>();
        for (var property : properties) values.put(property, property.defaultValue);
        defaultState = new BlockState(this, values);
    }
    public BlockState defaultBlockState() { return defaultState; }
    public BlockEntity newBlockEntity() { return this == Blocks.CHEST ? new BlockEntity() : null; }

    public record Property<T>(String name, T defaultValue) { }

    public static class BlockEntity {
        /**
         * Does nothing here; the real one marks the chunk for saving.
         */
        public void setChanged() { }
    }
}
