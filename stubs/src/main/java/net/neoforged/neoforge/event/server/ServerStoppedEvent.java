// Stand-in for NeoForge's server stopped event.
package net.neoforged.neoforge.event.server;

public class ServerStoppedEvent extends net.neoforged.bus.api.Event {
    public ServerStoppedEvent(Object server) { }
}
