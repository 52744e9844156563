// Stand-in for NeoForge's item pickup events.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.util.TriState;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

public interface ItemEntityPickupEvent {
    class Pre extends PlayerEvent {
        ItemEntity item;
        TriState canPickup = TriState.DEFAULT;
        public Pre(Player player, ItemEntity item) { super(player); this.item = item; }
        public Player getPlayer() { return player; }
        public ItemEntity getItemEntity() { return item; }
        public void setCanPickup(TriState canPickup) { this.canPickup = canPickup; }
        public TriState canPickup() { return canPickup; }
    }
}
