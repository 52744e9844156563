// Stand-in for Minecraft's toast manager.
package net.minecraft.client.gui.components.toasts;

public class ToastManager {
    public java.util.List<SystemToast> visible = new java.util.ArrayList<>();

    public <T> T getToast(Class<T> type, Object token) {
        // Matches tokens by identity and skips Minecraft's type check.
        for (var toast : visible) if (toast.getToken() == token) return type.cast(toast);
        return null;
    }
}
