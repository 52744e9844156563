// Stand-in for Minecraft's item type.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class Item {
    final Block block;
    public Item(Block block) { this.block = block; }
    public Block getBlock() { return block; }
}
