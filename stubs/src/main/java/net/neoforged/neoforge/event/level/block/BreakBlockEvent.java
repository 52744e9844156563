// Stand-in for NeoForge's block break event.
package net.neoforged.neoforge.event.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.level.BlockEvent;

public class BreakBlockEvent extends BlockEvent implements net.neoforged.bus.api.ICancellableEvent {
    private final Player player;
    public BreakBlockEvent(BlockPos pos, BlockState state, Player player) { super(pos); this.player = player; }
    public Player getPlayer() { return player; }
}
