// Stand-in for Minecraft's command block.
package net.minecraft.world.level.block;

public class CommandBlock extends Block {
    public static final Property<net.minecraft.core.Direction> FACING = Property.create("facing", net.minecraft.core.Direction.class);
    public CommandBlock() { super(net.minecraft.world.level.block.entity.CommandBlockEntity::new, FACING); }
}
