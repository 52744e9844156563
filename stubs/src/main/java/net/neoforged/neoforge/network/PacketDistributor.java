// Stand-in for NeoForge's packet sending: encodes through the payload's codec and hands the decoded copy to the client's handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() { }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        StreamCodec codec = PayloadRegistrar.CLIENTBOUND.get(payload.type().id());
        if (codec == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        // A connection without the channel has no client of this mod to receive it.
        if (player.connection == null || !player.connection.hasChannel(payload.type())) return;
        ByteBuf buffer = Unpooled.buffer();
        codec.encode(buffer, payload);
        IPayloadHandler handler = RegisterClientPayloadHandlersEvent.HANDLERS.get(payload.type().id());
        if (handler != null) handler.handle(codec.decode(buffer), null);
    }
}
