// Stand-in for NeoForge's block events.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public abstract class BlockEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
    BlockPos pos;
    Entity entity;
    protected BlockEvent(BlockPos pos, Entity entity) { this.pos = pos; this.entity = entity; }
    public BlockPos getPos() { return pos; }
    public Entity getEntity() { return entity; }

    public static class EntityPlaceEvent extends BlockEvent {
        public EntityPlaceEvent(BlockPos pos, Object placed, Entity entity) { super(pos, entity); }
    }
}
