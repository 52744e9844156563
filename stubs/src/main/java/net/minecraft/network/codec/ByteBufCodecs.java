// Stand-in for Minecraft's basic buffer codecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    // Length-prefixed UTF-8.
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buffer, value) -> {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buffer.writeInt(bytes.length).writeBytes(bytes);
    }, buffer -> buffer.readCharSequence(buffer.readInt(), StandardCharsets.UTF_8).toString());
}
