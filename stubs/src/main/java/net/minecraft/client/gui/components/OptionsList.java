// Stand-in for Minecraft's option list.
package net.minecraft.client.gui.components;

import java.util.*;
import net.minecraft.client.gui.components.events.*;

/**
 * Holds entries only; no drawing or scrolling.
 */
public record OptionsList(List<Entry> children) implements GuiEventListener {
    public void replaceEntries(Collection<Entry> all) { children.clear(); children.addAll(all); }
    public record Entry(List<GuiEventListener> children) implements ContainerEventHandler { }
}
