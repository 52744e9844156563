package com.daldevia.voidislandcontrol.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.components.events.ContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;

/**
 * Opens the stock config screen for this mod and strips the section header
 * entries from its option lists.
 */
public final class VicConfigScreen {

    /** Screens we created ourselves, so the trimming never touches anyone else's list. */
    private static final Set<Screen> OURS = Collections.newSetFromMap(new WeakHashMap<>());

    private VicConfigScreen() {
    }

    /** The {@code IConfigScreenFactory} handed to the registrar. */
    public static Screen create(ModContainer mod, Screen parent) {
        ConfigurationScreen screen = new ConfigurationScreen(mod, parent);
        // The set holds screens weakly, so discarded ones drop out without explicit removal.
        OURS.add(screen);
        return screen;
    }

    /** Run (via {@link ScreenEvent.Init.Post}) to finish the trim. */
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Init.Post fires for every screen, including other mods' config screens, and again on
        // resize.
        if (!OURS.contains(event.getScreen())) return;
        for (GuiEventListener child : event.getScreen().children()) {
            // A resize rebuilds the lists, so headers are stripped again on each init.
            if (child instanceof OptionsList list) stripTypeHeaders(list);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void stripTypeHeaders(OptionsList list) {
        // Raw list because the entry type of OptionsList is not named here.
        ArrayList kept = new ArrayList<>();
        boolean removed = false;
        for (Object entry : list.children()) {
            if (isTypeHeader(entry)) {
                removed = true;
                continue;
            }
            kept.add(entry);
        }
        // Only replace the entries when a header was found.
        if (removed) list.replaceEntries(kept);
    }

    /** A type header's entry holds an underlined {@code StringWidget}; real entries don't. */
    private static boolean isTypeHeader(Object entry) {
        // Entries without children are never treated as headers.
        if (!(entry instanceof ContainerEventHandler handler)) return false;
        for (GuiEventListener listener : handler.children()) {
            // Detection rests only on the underline; any real entry with an underlined label would
            // be stripped too.
            if (listener instanceof StringWidget widget && widget.getMessage().getStyle().isUnderlined()) {
                return true;
            }
        }
        return false;
    }
}
