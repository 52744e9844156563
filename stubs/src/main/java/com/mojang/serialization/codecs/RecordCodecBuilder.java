// Stand-in for DataFixerUpper's RecordCodecBuilder, for records of two or three fields.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(Function<O, F> getter, MapCodec<F> codec) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> b) { return b.apply(new Instance<>()); }

    @SuppressWarnings("unchecked")
    public static final class Instance<O> {
        public <A, B> BiFunction<Instance<O>, BiFunction<A, B, O>, MapCodec<O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return (i, f) -> all(v -> f.apply((A) v[0], (B) v[1]), a, b);
        }
        public <A, B, C> BiFunction<Instance<O>, Function3<A, B, C, O>, MapCodec<O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return (i, f) -> all(v -> f.apply((A) v[0], (B) v[1], (C) v[2]), a, b, c);
        }
        // The constructor reference given here takes the type of the apply it goes to.
        public <F> F stable(F function) { return function; }

        private MapCodec<O> all(Function<Object[], O> make, RecordCodecBuilder<O, ?>... fields) {
            return new MapCodec<>() {
                public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> in) {
                    return DataResult.success(make.apply(Arrays.stream(fields).map(f -> f.codec.decode(ops, in).getOrThrow()).toArray()));
                }
                public <T> void encode(O o, DynamicOps<T> ops, Map<String, T> out) {
                    for (var f : fields) ((MapCodec<Object>) f.codec).encode(f.getter.apply(o), ops, out);
                }
            };
        }
    }
}
