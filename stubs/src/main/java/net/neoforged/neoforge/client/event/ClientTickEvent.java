// Stand-in for NeoForge's client tick events.
package net.neoforged.neoforge.client.event;

public interface ClientTickEvent { class Post extends net.neoforged.bus.api.Event { } }
