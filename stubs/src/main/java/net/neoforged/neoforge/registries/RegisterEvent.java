// Stand-in for NeoForge's registration event; one post fills every registry.
package net.neoforged.neoforge.registries;

public class RegisterEvent extends net.neoforged.bus.api.Event { }
