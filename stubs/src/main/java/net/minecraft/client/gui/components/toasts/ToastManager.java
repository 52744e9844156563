// Stand-in for Minecraft's toast manager.
package net.minecraft.client.gui.components.toasts;

public class ToastManager {
    public final java.util.List<Toast> visible = new java.util.ArrayList<>();

    public <T extends Toast> T getToast(Class<? extends T> type, Object token) {
        for (Toast t : visible) if (type.isInstance(t) && t.getToken() == token) return type.cast(t);
        return null;
    }
}
