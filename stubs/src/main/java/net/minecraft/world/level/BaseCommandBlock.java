// Stand-in for Minecraft's command holder inside a command block.
package net.minecraft.world.level;

public class BaseCommandBlock {
    private String command = "";
    public void setCommand(String command) { this.command = command; }
    public String getCommand() { return command; }
}
