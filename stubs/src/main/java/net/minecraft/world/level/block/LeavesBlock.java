// Stand-in for Minecraft's leaves block.
package net.minecraft.world.level.block;

public class LeavesBlock extends Block {
    public static final Property<Integer> DISTANCE = new Property<>("distance", java.util.List.of(1, 2, 3, 4, 5, 6, 7));
    public LeavesBlock() { super(DISTANCE); }
}
