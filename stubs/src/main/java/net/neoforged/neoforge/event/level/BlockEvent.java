// Stand-in for NeoForge's block events.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class BlockEvent extends Event {
    private final BlockPos pos;
    private final BlockState state;

    protected BlockEvent(BlockPos pos, BlockState state) {
        this.pos = pos;
        this.state = state;
    }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }

    public static class EntityPlaceEvent extends BlockEvent implements ICancellableEvent {
        private final Entity entity;

        public EntityPlaceEvent(BlockPos pos, BlockState placed, Entity entity) {
            super(pos, placed);
            this.entity = entity;
        }
        public Entity getEntity() { return entity; }
    }
}
