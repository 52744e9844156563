// Stand-in for Minecraft's GUI element holding others.
package net.minecraft.client.gui.components.events;

public interface ContainerEventHandler extends GuiEventListener {
    java.util.List<? extends GuiEventListener> children();
}
