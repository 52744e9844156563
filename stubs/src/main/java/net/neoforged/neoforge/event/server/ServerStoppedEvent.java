// Stand-in for NeoForge's ServerStoppedEvent; nothing reads its server.
package net.neoforged.neoforge.event.server;

public class ServerStoppedEvent extends net.neoforged.bus.api.Event {
    public ServerStoppedEvent(net.minecraft.server.MinecraftServer server) { }
}
