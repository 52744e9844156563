// Stand-in for Minecraft's HUD.
package net.minecraft.client.gui;

public record Gui(net.minecraft.client.gui.components.toasts.ToastManager toastManager) { }
