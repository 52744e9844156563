// Stand-in for NeoForge's client payload handler registration.
package net.neoforged.neoforge.client.network.event;

import java.util.function.*;
import net.minecraft.network.protocol.common.custom.*;

public class RegisterClientPayloadHandlersEvent extends net.neoforged.bus.api.Event {
    public static final java.util.Map<CustomPacketPayload.Type<?>, BiConsumer> HANDLERS = new java.util.HashMap<>();

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, BiConsumer<T, Object> handler) {
        HANDLERS.put(type, handler);
    }
}
