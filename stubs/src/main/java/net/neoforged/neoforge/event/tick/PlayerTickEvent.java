// Stand-in for NeoForge's player tick events.
package net.neoforged.neoforge.event.tick;

public interface PlayerTickEvent {
    class Post extends net.neoforged.neoforge.event.entity.player.PlayerEvent {
        public Post(net.minecraft.server.level.ServerPlayer player) { super(player); }
    }
}
