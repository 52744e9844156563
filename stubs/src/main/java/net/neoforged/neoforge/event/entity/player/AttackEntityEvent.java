// Stand-in for NeoForge's player attack event.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.*;

public class AttackEntityEvent extends PlayerEvent implements net.neoforged.bus.api.ICancellableEvent {
    Entity target;
    public AttackEntityEvent(net.minecraft.server.level.ServerPlayer player, Entity target) { super(player); this.target = target; }
    public Entity getTarget() { return target; }
}
