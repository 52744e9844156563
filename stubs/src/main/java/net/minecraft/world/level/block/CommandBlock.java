// Stand-in for Minecraft's command block, which keeps a CommandBlockEntity.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.CommandBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class CommandBlock extends Block {
    public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class);
    public CommandBlock() { super(FACING); }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new CommandBlockEntity(pos, state); }
}
