/*
 * Sets up the client side: the config screen factory, two screen-init hooks, a per-tick toast
 * updater, and a handler that stores the server's status payload. The status field is written by
 * the payload handler, cleared on logout and read every client tick by tickToast, which shows or
 * hides one system toast based on it. Until a status arrives, the toast stays hidden.
 */
package com.daldevia.voidislandcontrol.client;

import com.daldevia.voidislandcontrol.config.VicConfig;
import com.daldevia.voidislandcontrol.network.VicStatusPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.gui.components.toasts.ToastManager;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Client entry point: the config screen registration and the island toast.
 */
@Mod(value = "voidislandcontrol", dist = Dist.CLIENT)
public final class VoidIslandControlClient {

    /**
     * A single fixed toast id lets addOrUpdate refresh one toast instead of stacking new ones; the
     * constructor argument is the toast's display time in milliseconds.
     */
    private static final SystemToast.SystemToastId ISLAND_TOAST =
            new SystemToast.SystemToastId(5000L);

    /** Latest status from the server; cleared on logout. */
    private static VicStatusPayload status;

    public VoidIslandControlClient(ModContainer container, IEventBus modBus) {
        // The cast picks IConfigScreenFactory as the target of the method reference, since create
        // matches its container-and-parent signature.
        container.registerExtensionPoint(IConfigScreenFactory.class, (IConfigScreenFactory) VicConfigScreen::create);

        // Both hooks share the same event; VicConfigScreen's hook returns early for any screen it
        // did not create.
        NeoForge.EVENT_BUS.addListener(ScreenEvent.Init.Post.class, VicConfigScreen::onScreenInit);
        NeoForge.EVENT_BUS.addListener(ScreenEvent.Init.Post.class, DefaultWorldType::onScreenInit);
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, e -> tickToast());
        // Clearing the status on logout stops a stale status from showing the toast in the next
        // world or on the next server.
        NeoForge.EVENT_BUS.addListener(ClientPlayerNetworkEvent.LoggingOut.class, e -> status = null);

        // Each received payload replaces the whole status; fields are never merged.
        modBus.addListener(RegisterClientPayloadHandlersEvent.class, e -> e.register(
                VicStatusPayload.TYPE, (payload, context) -> status = payload));
    }

    /**
     * Shows the island toast while the player is in the base dimension within
     * 100 blocks of the origin (unless the world is one-chunk or toasts are
     * hidden), and hides it otherwise.
     */
    private static void tickToast() {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // There is no player before a world is joined, and no toast manager without the gui.
        if (player == null || mc.gui == null) return;
        ToastManager toasts = mc.gui.toastManager();

        // All conditions must hold. For example, at x=99.5, z=-40 in the base dimension the toast
        // shows, while x=100 or any other dimension id hides it. The dimension is compared as the
        // full id string sent by the server.
        boolean show = status != null && status.vic()
                && !status.oneChunk()
                && !VicConfig.otherSettings.hideToasts
                && player.level().dimension().identifier().toString().equals(status.baseDimension())
                && Math.abs(player.getX()) < 100
                && Math.abs(player.getZ()) < 100;
        if (show) {
            // Calling this every tick keeps one toast alive and refreshed rather than opening new
            // ones.
            SystemToast.addOrUpdate(toasts, ISLAND_TOAST, Component.translatable("voidislandcontrol.toast.title"),
                    Component.translatable("voidislandcontrol.toast.message", "/" + status.commandName()));
        } else if (toasts.getToast(SystemToast.class, ISLAND_TOAST) != null) {
            // Hides only when our toast is present, so there is no force-hide call on ticks when
            // nothing is shown.
            SystemToast.forceHide(toasts, ISLAND_TOAST);
        }
    }
}
