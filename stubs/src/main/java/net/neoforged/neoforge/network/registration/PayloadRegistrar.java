// Stand-in for NeoForge's payload registrar: keeps each server-to-client payload's codec by channel id.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public class PayloadRegistrar {
    public static final Map<Identifier, StreamCodec<? super ByteBuf, ? extends CustomPacketPayload>> CLIENTBOUND = new HashMap<>();
    private final String version;
    private final boolean optional;

    public PayloadRegistrar(String version, boolean optional) {
        this.version = version;
        this.optional = optional;
    }
    public PayloadRegistrar optional() { return new PayloadRegistrar(version, true); }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
                                                                         StreamCodec<? super ByteBuf, T> codec) {
        CLIENTBOUND.put(type.id(), codec);
        return this;
    }
}
