// Stand-in for NeoForge's block break event.
package net.neoforged.neoforge.event.level.block;

import net.minecraft.world.entity.player.Player;

public class BreakBlockEvent extends net.neoforged.neoforge.event.level.BlockEvent {
    public BreakBlockEvent(net.minecraft.core.BlockPos pos, Object state, Player player) { super(pos, player); }
    public Player getPlayer() { return (Player) getEntity(); }
}
