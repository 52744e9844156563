// Stand-in for Minecraft's dropped item entity.
package net.minecraft.world.entity.item;

import net.minecraft.world.item.*;

public class ItemEntity extends net.minecraft.world.entity.Entity {
    ItemStack item;

    /**
     * Gets no random motion, unlike Minecraft's constructor.
     */
    public ItemEntity(net.minecraft.world.level.Level level, double x, double y, double z, ItemStack item) {
        super(level, java.util.UUID.randomUUID());
        setPos(x, y, z);
        this.item = item;
    }
    public ItemStack getItem() { return item; }
}
