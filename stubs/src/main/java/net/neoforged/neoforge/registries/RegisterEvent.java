// Stand-in for NeoForge's registration event: one post fills every registry.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event { }
