// Stand-in for NeoForge's player interaction events.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class PlayerInteractEvent extends PlayerEvent implements net.neoforged.bus.api.ICancellableEvent {
    InteractionResult result;
    PlayerInteractEvent(Player player) { super(player); }
    public void setCancellationResult(InteractionResult result) { this.result = result; }
    public InteractionResult getCancellationResult() { return result; }

    public static class RightClickBlock extends PlayerInteractEvent {
        InteractionHand hand;
        BlockPos pos;
        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) { super(player); this.hand = hand; this.pos = pos; }
        public InteractionHand getHand() { return hand; }
        public BlockPos getPos() { return pos; }
        public ItemStack getItemStack() { return hand == InteractionHand.MAIN_HAND ? player.getMainHandItem() : ItemStack.EMPTY; }
    }

    public static class RightClickItem extends PlayerInteractEvent { public RightClickItem(Player player, InteractionHand hand) { super(player); } }

    public static class EntityInteract extends PlayerInteractEvent {
        public EntityInteract(Player player, InteractionHand hand, Object target) { super(player); }
    }
}
