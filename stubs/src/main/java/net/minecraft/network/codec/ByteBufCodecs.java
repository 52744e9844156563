// Stand-in for Minecraft's basic buffer codecs.
package net.minecraft.network.codec;

import io.netty.buffer.*;
import java.nio.charset.*;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    /**
     * Int length prefix, not Minecraft's capped VarInt.
     */
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buffer, value) -> buffer.writeInt(ByteBufUtil.utf8Bytes(value)).writeCharSequence(value, StandardCharsets.UTF_8),
            buffer -> buffer.readCharSequence(buffer.readInt(), StandardCharsets.UTF_8).toString());
}
