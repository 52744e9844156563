// Stand-in for Minecraft's command block.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;

public class CommandBlock extends Block {
    public static final Property<Direction> FACING = new Property<>("facing", Direction.NORTH);
    public CommandBlock() { super(FACING); }
    public BlockEntity newBlockEntity() { return new CommandBlockEntity(); }
}
