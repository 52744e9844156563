// Stand-in for Minecraft's block entity.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
    // Nothing here is saved, so a change needs no mark.
    public void setChanged() { }
}
