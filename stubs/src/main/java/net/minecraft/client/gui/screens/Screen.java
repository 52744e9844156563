// Stand-in for Minecraft's screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.gui.components.events.GuiEventListener;

public class Screen {
    final List<GuiEventListener> children = new ArrayList<>();
    protected Screen(net.minecraft.network.chat.Component title) { }
    public List<GuiEventListener> children() { return children; }
    protected <T extends GuiEventListener> T addRenderableWidget(T widget) { children.add(widget); return widget; }
    protected void init() { }

    // On open and on each resize.
    public void init(int width, int height) {
        children.clear();
        init();
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ScreenEvent.Init.Post(this));
    }
}
