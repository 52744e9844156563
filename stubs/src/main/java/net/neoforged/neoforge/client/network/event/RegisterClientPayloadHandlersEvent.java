// Stand-in for NeoForge's client payload handler registration; handlers are kept by channel id.
package net.neoforged.neoforge.client.network.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class RegisterClientPayloadHandlersEvent extends Event {
    public static final Map<Identifier, IPayloadHandler<?>> HANDLERS = new HashMap<>();

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) {
        HANDLERS.put(type.id(), handler);
    }
}
