// Stand-in for Minecraft's text label.
package net.minecraft.client.gui.components;

public record StringWidget(net.minecraft.network.chat.Component getMessage)
        implements net.minecraft.client.gui.components.events.GuiEventListener { }
