// Stand-in for Minecraft's screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.gui.components.events.*;

public class Screen {
    List<GuiEventListener> children = new ArrayList<>();
    public List<GuiEventListener> children() { return children; }
    protected void init() { }

    /**
     * Size ignored; NeoForge also posts a Pre event first.
     */
    public void init(int width, int height) {
        children.clear();
        init();
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ScreenEvent.Init.Post(this));
    }
}
