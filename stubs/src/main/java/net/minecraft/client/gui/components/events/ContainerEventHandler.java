// Stand-in for Minecraft's GUI container.
package net.minecraft.client.gui.components.events;

public interface ContainerEventHandler extends GuiEventListener {
    java.util.List<? extends GuiEventListener> children();
}
