// Stand-in for Minecraft's player inventory: 36 slots, slot 0 in the main hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public ItemStack getSelectedItem() { return items[0]; }

    // Into the first empty slot; false when the inventory is full.
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].isEmpty()) {
                items[i] = stack;
                return true;
            }
        }
        return false;
    }
}
