// Stand-in for Minecraft's client; the host sets its fields.
package net.minecraft.client;

public class Minecraft {
    static final Minecraft INSTANCE = new Minecraft();
    public net.minecraft.client.player.LocalPlayer player;
    public net.minecraft.client.gui.Gui gui;
    public static Minecraft getInstance() { return INSTANCE; }
}
