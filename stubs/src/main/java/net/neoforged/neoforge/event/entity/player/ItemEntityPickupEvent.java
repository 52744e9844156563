// Stand-in for NeoForge's item pickup events.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.util.TriState;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

public abstract class ItemEntityPickupEvent extends PlayerEvent {
    private final ItemEntity item;
    protected ItemEntityPickupEvent(Player player, ItemEntity item) { super(player); this.item = item; }
    public Player getPlayer() { return getEntity(); }
    public ItemEntity getItemEntity() { return item; }

    public static class Pre extends ItemEntityPickupEvent {
        private TriState canPickup = TriState.DEFAULT;
        public Pre(Player player, ItemEntity item) { super(player, item); }
        public void setCanPickup(TriState canPickup) { this.canPickup = canPickup; }
        public TriState canPickup() { return canPickup; }
    }
}
