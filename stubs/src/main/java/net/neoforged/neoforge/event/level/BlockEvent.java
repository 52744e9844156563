// Stand-in for NeoForge's block events; nothing reads the state.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.*;

public abstract class BlockEvent extends Event {
    private final BlockPos pos;
    protected BlockEvent(BlockPos pos) { this.pos = pos; }
    public BlockPos getPos() { return pos; }

    public static class EntityPlaceEvent extends BlockEvent implements ICancellableEvent {
        private final Entity entity;
        public EntityPlaceEvent(BlockPos pos, BlockState placed, Entity entity) { super(pos); this.entity = entity; }
        public Entity getEntity() { return entity; }
    }
}
