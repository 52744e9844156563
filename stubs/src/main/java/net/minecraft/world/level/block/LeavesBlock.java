// Stand-in for Minecraft's leaves block.
package net.minecraft.world.level.block;

public class LeavesBlock extends Block {
    public static final Property<Integer> DISTANCE = new Property<>("distance", 7);
    public LeavesBlock() { super(DISTANCE); }
}
