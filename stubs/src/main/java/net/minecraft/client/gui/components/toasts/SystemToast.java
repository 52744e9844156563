// Stand-in for Minecraft's system toast.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.*;

public record SystemToast(SystemToastId getToken, Component getTitle, Component getMessage) {
    public static void addOrUpdate(ToastManager toasts, SystemToastId id, Component title, Component message) {
        forceHide(toasts, id);
        toasts.visible.add(new SystemToast(id, title, message));
    }
    /**
     * Removes at once; Minecraft only flags the toast to hide.
     */
    public static void forceHide(ToastManager toasts, SystemToastId id) { toasts.visible.removeIf(toast -> toast.getToken == id); }
    public record SystemToastId(long displayTime) { }
}
