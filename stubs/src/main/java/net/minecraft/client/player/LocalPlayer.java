// Stand-in for Minecraft's client player; mirrors a server one.
package net.minecraft.client.player;

public record LocalPlayer(net.minecraft.world.entity.Entity mirrored) {
    public net.minecraft.world.level.Level level() { return mirrored.level(); }
    public double getX() { return mirrored.getX(); }
    public double getZ() { return mirrored.getZ(); }
}
