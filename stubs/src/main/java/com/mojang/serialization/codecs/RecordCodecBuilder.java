// Stand-in for DataFixerUpper's RecordCodecBuilder, for records of two or three fields.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;
    private RecordCodecBuilder(Function<O, F> g, MapCodec<F> c) { getter = g; codec = c; }
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> b) { return b.apply(new Instance<>()).codec; }
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> b) { return mapCodec(b).codec(); }

    @SuppressWarnings("unchecked")
    public static final class Instance<O> {
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return (i, f) -> all(v -> f.apply((A) v[0], (B) v[1]), a, b); }
        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) { return (i, f) -> all(v -> f.apply((A) v[0], (B) v[1], (C) v[2]), a, b, c); }
        public <A, B> BiFunction<A, B, O> stable(BiFunction<A, B, O> f) { return f; }
        public <A, B, C> Function3<A, B, C, O> stable(Function3<A, B, C, O> f) { return f; }

        private RecordCodecBuilder<O, O> all(Function<Object[], O> make, RecordCodecBuilder<O, ?>... fields) {
            return of(o -> o, new MapCodec<>() {
                public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> in) {
                    try { // fields report failures by throwing
                        return DataResult.success(make.apply(Arrays.stream(fields).map(f -> f.codec.decode(ops, in).getOrThrow()).toArray()));
                    } catch (IllegalStateException e) {
                        return DataResult.error(e::getMessage);
                    }
                }
                public <T> void encode(O o, DynamicOps<T> ops, Map<String, T> out) {
                    for (var f : fields) ((MapCodec<Object>) f.codec).encode(f.getter.apply(o), ops, out);
                }
            });
        }
    }

    public interface P2<O, A, B> { RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<A, B, O> function); }
    public interface P3<O, A, B, C> { RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<A, B, C, O> function); }
}
