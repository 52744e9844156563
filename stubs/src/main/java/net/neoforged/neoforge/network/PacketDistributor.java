// Stand-in for NeoForge's packet sending, through the payload's codec to the client's handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.*;
import java.util.function.BiConsumer;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class PacketDistributor {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        var id = payload.type().id();
        StreamCodec codec = RegisterPayloadHandlersEvent.CLIENTBOUND.get(id);
        if (codec == null) throw new IllegalStateException("Unregistered payload " + id);
        // A connection without the channel has no client of this mod to receive it.
        if (player.connection == null || !player.connection.hasChannel(payload.type())) return;
        ByteBuf buffer = Unpooled.buffer();
        codec.encode(buffer, payload);
        BiConsumer handler = RegisterClientPayloadHandlersEvent.HANDLERS.get(id);
        if (handler != null) handler.accept(codec.decode(buffer), null);
    }
}
