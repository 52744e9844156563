// Stand-in for Minecraft's client.
package net.minecraft.client;

public enum Minecraft {
    INSTANCE;
    public net.minecraft.client.player.LocalPlayer player;
    /**
     * Null until assigned; Minecraft creates it at startup.
     */
    public net.minecraft.client.gui.Gui gui;
    public static Minecraft getInstance() { return INSTANCE; }
}
