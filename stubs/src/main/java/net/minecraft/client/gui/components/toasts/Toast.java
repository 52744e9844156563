// Stand-in for Minecraft's toast.
package net.minecraft.client.gui.components.toasts;

public interface Toast {
    Object getToken();
}
