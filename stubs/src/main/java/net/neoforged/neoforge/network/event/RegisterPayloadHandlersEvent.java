// Stand-in for NeoForge's payload registration event, acting as its own registrar of clientbound codecs.
package net.neoforged.neoforge.network.event;

import io.netty.buffer.ByteBuf;
import java.util.*;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class RegisterPayloadHandlersEvent extends net.neoforged.bus.api.Event {
    public static final Map<net.minecraft.resources.Identifier, StreamCodec<? super ByteBuf, ?>> CLIENTBOUND = new HashMap<>();
    // Versions go unchecked: sending checks the player's channels instead.
    public RegisterPayloadHandlersEvent registrar(String version) { return this; }
    public RegisterPayloadHandlersEvent optional() { return this; }

    public <T extends CustomPacketPayload> RegisterPayloadHandlersEvent playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec) {
        CLIENTBOUND.put(type.id(), codec);
        return this;
    }
}
