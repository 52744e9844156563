// Stand-in for Minecraft's list of option rows.
package net.minecraft.client.gui.components;

import java.util.*;
import net.minecraft.client.gui.components.events.*;

public class OptionsList implements GuiEventListener {
    final List<Entry> entries = new ArrayList<>();
    public List<Entry> children() { return entries; }
    public void addEntry(Entry entry) { entries.add(entry); }
    public void replaceEntries(Collection<Entry> all) { entries.clear(); entries.addAll(all); }
    public record Entry(List<GuiEventListener> children) implements ContainerEventHandler { }
}
