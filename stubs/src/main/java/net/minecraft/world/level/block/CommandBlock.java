// Stand-in for Minecraft's command block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.*;

public class CommandBlock extends Block {
    public static final Property<net.minecraft.core.Direction> FACING = new Property<>("facing", java.util.List.of(net.minecraft.core.Direction.values()));
    public CommandBlock() { super(FACING); }
    public BlockEntity newBlockEntity() { return new CommandBlockEntity(); }
}
