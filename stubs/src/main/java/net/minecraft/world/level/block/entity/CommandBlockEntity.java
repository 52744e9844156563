// Stand-in for Minecraft's command block entity.
package net.minecraft.world.level.block.entity;

public class CommandBlockEntity extends net.minecraft.world.level.block.Block.BlockEntity {
    String command = "";
    boolean automatic;
    /**
     * Returns itself here; Minecraft returns a separate BaseCommandBlock.
     */
    public CommandBlockEntity getCommandBlock() { return this; }
    public void setCommand(String command) { this.command = command; }
    public void setAutomatic(boolean automatic) { this.automatic = automatic; }
    public String toString() { return "command=\"" + command + "\" auto=" + automatic; }
}
