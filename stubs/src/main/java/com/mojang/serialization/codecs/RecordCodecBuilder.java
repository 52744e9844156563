// Stand-in for DataFixerUpper's RecordCodecBuilder and Function3.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;
import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        public <A, B> BiFunction<Instance<O>, BiFunction<A, B, O>, MapCodec<O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            // Drops fields and constructor, yielding an empty MapCodec; DataFixerUpper builds a
            // working codec.
            return (instance, constructor) -> new MapCodec<>();
        }
        public <A, B, C> BiFunction<Instance<O>, Function3<A, B, C, O>, MapCodec<O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return (instance, constructor) -> new MapCodec<>();
        }
        public <F> F stable(F function) { return function; }
    }

    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }
}
