// Stand-in for Minecraft's command block entity: its command and auto flag.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BaseCommandBlock;
import net.minecraft.world.level.block.state.BlockState;

public class CommandBlockEntity extends BlockEntity {
    private final BaseCommandBlock commandBlock = new BaseCommandBlock();
    private boolean automatic;
    public CommandBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }
    public BaseCommandBlock getCommandBlock() { return commandBlock; }
    public void setAutomatic(boolean automatic) { this.automatic = automatic; }
    public boolean isAutomatic() { return automatic; }

    @Override
    public String toString() { return "command=\"" + commandBlock.getCommand() + "\" auto=" + automatic; }
}
