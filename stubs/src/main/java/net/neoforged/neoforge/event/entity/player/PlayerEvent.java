// Stand-in for NeoForge's player events.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.server.level.*;

public abstract class PlayerEvent extends net.neoforged.bus.api.Event {
    ServerPlayer player;
    protected PlayerEvent(ServerPlayer player) { this.player = player; }
    public net.minecraft.world.entity.Entity getEntity() { return player; }

    public static class PlayerLoggedInEvent extends PlayerEvent { public PlayerLoggedInEvent(ServerPlayer player) { super(player); } }

    public static class PlayerChangedDimensionEvent extends PlayerEvent { public PlayerChangedDimensionEvent(ServerPlayer player) { super(player); } }

    public static class PlayerRespawnEvent extends PlayerEvent {
        boolean endConquered;
        public PlayerRespawnEvent(ServerPlayer player, boolean endConquered) { super(player); this.endConquered = endConquered; }
        public boolean isEndConquered() { return endConquered; }
    }
}
