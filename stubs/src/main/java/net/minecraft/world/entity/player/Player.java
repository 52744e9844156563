// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public abstract class Player extends net.minecraft.world.entity.Entity {
    final String name;
    final Inventory inventory = new Inventory();
    float health = 20;

    protected Player(net.minecraft.world.level.Level level, String name) {
        super(level, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()));
        this.name = name;
    }
    public String getScoreboardName() { return name; }
    public Inventory getInventory() { return inventory; }
    public ItemStack getMainHandItem() { return inventory.getItem(0); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = health; }

    public static class Inventory {
        final ItemStack[] items = new ItemStack[36];
        Inventory() { Arrays.fill(items, ItemStack.EMPTY); }
        public int getContainerSize() { return items.length; }
        public ItemStack getItem(int slot) { return items[slot]; }
        public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

        public void add(ItemStack stack) {
            for (int i = 0; i < items.length; i++) if (items[i].isEmpty()) { items[i] = stack; return; }
        }
    }
}
