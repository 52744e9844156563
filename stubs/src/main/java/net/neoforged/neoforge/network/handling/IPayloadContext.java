// Stand-in for NeoForge's payload context; the stand-in's handlers need nothing from it.
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext { }
