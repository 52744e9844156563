// Stand-in for NeoForge's player interaction events, keeping only the data read here.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class PlayerInteractEvent extends PlayerEvent implements net.neoforged.bus.api.ICancellableEvent {
    private final InteractionHand hand;
    private final BlockPos pos;
    private InteractionResult result = InteractionResult.PASS;
    protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) { super(player); this.hand = hand; this.pos = pos; }
    public InteractionHand getHand() { return hand; }
    public BlockPos getPos() { return pos; }
    public ItemStack getItemStack() { return hand == InteractionHand.MAIN_HAND ? getEntity().getMainHandItem() : ItemStack.EMPTY; }
    public void setCancellationResult(InteractionResult result) { this.result = result; }
    public InteractionResult getCancellationResult() { return result; }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) { super(player, hand, pos); }
    }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Player player, InteractionHand hand) { super(player, hand, player.blockPosition()); }
    }

    public static class EntityInteract extends PlayerInteractEvent {
        public EntityInteract(Player player, InteractionHand hand, Entity target) { super(player, hand, target.blockPosition()); }
    }
}
