// Stand-in for NeoForge's payload registration event; it is its own registrar.
package net.neoforged.neoforge.network.event;

import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;

public class RegisterPayloadHandlersEvent extends net.neoforged.bus.api.Event {
    public static final java.util.Map<CustomPacketPayload.Type<?>, StreamCodec> CLIENTBOUND = new java.util.HashMap<>();

    /**
     * The version is ignored, whereas NeoForge returns a separate PayloadRegistrar.
     */
    public RegisterPayloadHandlersEvent registrar(String version) { return this; }
    public RegisterPayloadHandlersEvent optional() { return this; }

    public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type, StreamCodec<?, T> codec) {
        CLIENTBOUND.put(type, codec);
    }
}
