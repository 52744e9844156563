// Stand-in for Minecraft's leaves block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LeavesBlock extends Block {
    public static final IntegerProperty DISTANCE = IntegerProperty.create("distance", 1, 7);
    public LeavesBlock() { super(DISTANCE); }
}
