// Stand-in for Minecraft's toast manager.
package net.minecraft.client.gui.components.toasts;

public class ToastManager {
    public final java.util.List<SystemToast> visible = new java.util.ArrayList<>();

    public <T> T getToast(Class<? extends T> type, Object token) {
        return visible.stream().filter(t -> type.isInstance(t) && t.getToken() == token).findFirst().map(type::cast).orElse(null);
    }
}
