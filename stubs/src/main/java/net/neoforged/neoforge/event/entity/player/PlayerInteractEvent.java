// Stand-in for NeoForge's player interaction events.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public abstract class PlayerInteractEvent extends PlayerEvent implements net.neoforged.bus.api.ICancellableEvent {
    InteractionResult result;
    PlayerInteractEvent(ServerPlayer player) { super(player); }
    public void setCancellationResult(InteractionResult result) { this.result = result; }
    public InteractionResult getCancellationResult() { return result; }

    public static class RightClickBlock extends PlayerInteractEvent {
        InteractionHand hand;
        BlockPos pos;
        public RightClickBlock(ServerPlayer player, InteractionHand hand, BlockPos pos) { super(player); this.hand = hand; this.pos = pos; }
        public InteractionHand getHand() { return hand; }
        public BlockPos getPos() { return pos; }
        public ItemStack getItemStack() { return player.getMainHandItem(); }
    }

    /**
     * The hand is dropped here; NeoForge's event reports it.
     */
    public static class RightClickItem extends PlayerInteractEvent { public RightClickItem(ServerPlayer player, InteractionHand hand) { super(player); } }

    public static class EntityInteract extends PlayerInteractEvent {
        /**
         * The target is dropped here; NeoForge's event exposes it through getTarget.
         */
        public EntityInteract(ServerPlayer player, InteractionHand hand, Object target) { super(player); }
    }
}
