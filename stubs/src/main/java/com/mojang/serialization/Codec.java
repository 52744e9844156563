// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    Codec<Integer> INT = MapCodec.codec(DynamicOps::createInt, (o, t) -> o.getNumberValue(t).map(Number::intValue));
    Codec<Boolean> BOOL = MapCodec.codec(DynamicOps::createBoolean, (o, t) -> o.getNumberValue(t).map(n -> n.intValue() != 0));
    Codec<String> STRING = MapCodec.codec(DynamicOps::createString, DynamicOps::getStringValue);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    default MapCodec<A> fieldOf(String name) {
        return optionalFieldOf(name).xmap(a -> a.orElseThrow(() -> new IllegalStateException("No key " + name)), Optional::of);
    }
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>() {
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> o, Map<String, T> in) {
                return in.containsKey(name) ? parse(o, in.get(name)).map(Optional::of) : DataResult.success(Optional.empty());
            }
            public <T> void encode(Optional<A> a, DynamicOps<T> o, Map<String, T> out) { a.ifPresent(v -> out.put(name, encodeStart(o, v).getOrThrow())); }
        };
    }
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return MapCodec.codec((o, s) -> encodeStart(o, from.apply(s)).getOrThrow(), (o, t) -> parse(o, t).map(to));
    }
}
