// Stand-in for NeoForge's block break event.
package net.neoforged.neoforge.event.level.block;

public class BreakBlockEvent extends net.neoforged.neoforge.event.level.BlockEvent {
    public BreakBlockEvent(net.minecraft.core.BlockPos pos, Object state, net.minecraft.server.level.ServerPlayer player) { super(pos, player); }
    public net.minecraft.world.entity.Entity getPlayer() { return getEntity(); }
}
