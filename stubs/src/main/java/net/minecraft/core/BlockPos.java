// Stand-in for Minecraft's block position.
package net.minecraft.core;

public class BlockPos {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    int x, y, z;
    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos offset(BlockPos other) { return offset(other.x, other.y, other.z); }
    public BlockPos below(int n) { return offset(0, -n, 0); }
    public BlockPos above() { return offset(0, 1, 0); }
    /**
     * Always copies; Minecraft's BlockPos returns itself, and only MutableBlockPos copies.
     */
    public BlockPos immutable() { return offset(0, 0, 0); }
    public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
    public int hashCode() { return (x * 31 + y) * 31 + z; }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }
        public MutableBlockPos set(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
    }
}
