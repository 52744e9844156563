// Stand-in for Minecraft's basic buffer codecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Boolean> BOOL = new StreamCodec<>() {
        @Override
        public void encode(ByteBuf buffer, Boolean value) { buffer.writeBoolean(value); }

        @Override
        public Boolean decode(ByteBuf buffer) { return buffer.readBoolean(); }
    };
    // Length-prefixed UTF-8.
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        @Override
        public void encode(ByteBuf buffer, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            buffer.writeInt(bytes.length);
            buffer.writeBytes(bytes);
        }

        @Override
        public String decode(ByteBuf buffer) {
            return buffer.readCharSequence(buffer.readInt(), StandardCharsets.UTF_8).toString();
        }
    };
    private ByteBufCodecs() { }
}
