// Stand-in for NeoForge's item pickup events.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.util.*;
import net.minecraft.world.entity.item.*;

public interface ItemEntityPickupEvent {
    class Pre extends PlayerEvent {
        ItemEntity item;
        TriState canPickup = TriState.DEFAULT;
        public Pre(net.minecraft.server.level.ServerPlayer player, ItemEntity item) { super(player); this.item = item; }
        public net.minecraft.world.entity.Entity getPlayer() { return player; }
        public ItemEntity getItemEntity() { return item; }
        public void setCanPickup(TriState canPickup) { this.canPickup = canPickup; }
        public TriState canPickup() { return canPickup; }
    }
}
