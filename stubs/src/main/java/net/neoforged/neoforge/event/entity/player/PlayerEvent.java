// Stand-in for NeoForge's player events.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public abstract class PlayerEvent extends net.neoforged.bus.api.Event {
    Player player;
    protected PlayerEvent(Player player) { this.player = player; }
    public Player getEntity() { return player; }

    public static class PlayerLoggedInEvent extends PlayerEvent { public PlayerLoggedInEvent(Player player) { super(player); } }

    public static class PlayerChangedDimensionEvent extends PlayerEvent {
        public PlayerChangedDimensionEvent(Player player, Object from, Object to) { super(player); }
    }

    public static class PlayerRespawnEvent extends PlayerEvent {
        boolean endConquered;
        public PlayerRespawnEvent(Player player, boolean endConquered) { super(player); this.endConquered = endConquered; }
        public boolean isEndConquered() { return endConquered; }
    }
}
