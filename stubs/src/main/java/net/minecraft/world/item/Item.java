// Stand-in for Minecraft's item type; a block item names the block it places.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class Item {
    private final Block block;
    public Item(Block block) { this.block = block; }

    // Null for items that place no block.
    public Block getBlock() { return block; }
}
