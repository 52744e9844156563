// Stand-in for Minecraft's HUD (its toasts).
package net.minecraft.client.gui;

public record Gui(net.minecraft.client.gui.components.toasts.ToastManager toastManager) {}
