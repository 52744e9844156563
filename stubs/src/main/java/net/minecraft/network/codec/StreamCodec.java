// Stand-in for Minecraft's stream codec and DataFixerUpper's Function4.
package net.minecraft.network.codec;

import java.util.function.*;

public interface StreamCodec<B, V> {
    void encode(B buffer, V value);
    V decode(B buffer);

    static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new StreamCodec<>() {
            public void encode(B buffer, V value) { encoder.accept(buffer, value); }
            public V decode(B buffer) { return decoder.apply(buffer); }
        };
    }

    /**
     * Only the four-field form; Minecraft has composite overloads for other field counts.
     */
    static <B, C, T1, T2, T3, T4> StreamCodec<B, C> composite(StreamCodec<B, T1> c1, Function<C, T1> g1, StreamCodec<B, T2> c2, Function<C, T2> g2,
            StreamCodec<B, T3> c3, Function<C, T3> g3, StreamCodec<B, T4> c4, Function<C, T4> g4, Function4<T1, T2, T3, T4, C> factory) {
        return of((buffer, value) -> {
            c1.encode(buffer, g1.apply(value));
            c2.encode(buffer, g2.apply(value));
            c3.encode(buffer, g3.apply(value));
            c4.encode(buffer, g4.apply(value));
        }, buffer -> factory.apply(c1.decode(buffer), c2.decode(buffer), c3.decode(buffer), c4.decode(buffer)));
    }

    /**
     * Nested here, not DataFixerUpper's own Function4.
     */
    interface Function4<T1, T2, T3, T4, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4);
    }
}
