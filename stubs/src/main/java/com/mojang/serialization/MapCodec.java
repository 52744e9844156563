// Stand-in for DataFixerUpper's MapCodec: reads and writes some entries of a map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.*;

public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);
    public abstract <T> void encode(A input, DynamicOps<T> ops, Map<String, T> out);
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(getter, this); }
    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        var c = this;
        return new MapCodec<>() {
            public <T> DataResult<S> decode(DynamicOps<T> o, Map<String, T> in) { return c.decode(o, in).map(to); }
            public <T> void encode(S s, DynamicOps<T> o, Map<String, T> out) { c.encode(from.apply(s), o, out); }
        };
    }
    public Codec<A> codec() {
        return codec((o, a) -> { Map<String, Object> out = new LinkedHashMap<>(); encode(a, o, out); return o.createMap(out); },
                (o, t) -> o.getMap(t).flatMap(m -> decode(o, m)));
    }

    // Codec has generic methods, so no lambda can be one; this erased form lets lambdas build one.
    @SuppressWarnings("unchecked")
    static <A> Codec<A> codec(BiFunction<DynamicOps<Object>, A, Object> enc, BiFunction<DynamicOps<Object>, Object, DataResult<A>> dec) {
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> o, A a) { return DataResult.success((T) enc.apply((DynamicOps<Object>) o, a)); }
            public <T> DataResult<A> parse(DynamicOps<T> o, T t) { return dec.apply((DynamicOps<Object>) o, t); }
        };
    }
}
