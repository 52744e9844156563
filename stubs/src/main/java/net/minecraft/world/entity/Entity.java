// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;

public abstract class Entity {
    UUID uuid;
    CompoundTag persistentData = new CompoundTag();
    protected Level level;
    double x, y, z;
    protected Entity(Level level, UUID uuid) { this.level = level; this.uuid = uuid; }
    public Level level() { return level; }
    /**
     * Only stores the coordinates; Minecraft's also moves the bounding box and chunk position.
     */
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public UUID getUUID() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData; }
}
