// Stand-in for NeoForge's client network events.
package net.neoforged.neoforge.client.event;

public interface ClientPlayerNetworkEvent { class LoggingOut extends net.neoforged.bus.api.Event { } }
