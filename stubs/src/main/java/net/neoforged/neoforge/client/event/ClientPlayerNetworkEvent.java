// Stand-in for NeoForge's client connection events.
package net.neoforged.neoforge.client.event;

public abstract class ClientPlayerNetworkEvent extends net.neoforged.bus.api.Event {
    public static class LoggingOut extends ClientPlayerNetworkEvent {}
}
