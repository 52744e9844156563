// Stand-in for NeoForge's block events.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public abstract class BlockEvent extends Event implements ICancellableEvent {
    BlockPos pos;
    Entity entity;
    protected BlockEvent(BlockPos pos, Entity entity) { this.pos = pos; this.entity = entity; }
    public BlockPos getPos() { return pos; }
    public Entity getEntity() { return entity; }

    public static class EntityPlaceEvent extends BlockEvent {
        /**
         * The placed argument is dropped, though NeoForge keeps it for getPlacedBlock.
         */
        public EntityPlaceEvent(BlockPos pos, Object placed, Entity entity) { super(pos, entity); }
    }
}
