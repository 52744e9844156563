// Stand-in for DataFixerUpper's Codec, with its DataResult and DynamicOps.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    Codec<Integer> INT = of((ops, value) -> DataResult.success(ops.createInt(value)), (ops, input) -> ops.getNumberValue(input).map(Number::intValue));
    /**
     * Goes through createInt, so booleans encode as int 1 or 0, unlike DataFixerUpper's BOOL,
     * which uses the ops' own boolean form.
     */
    Codec<Boolean> BOOL = INT.xmap(i -> i != 0, b -> b ? 1 : 0);
    Codec<String> STRING = of((ops, value) -> DataResult.success(ops.createString(value)), DynamicOps::getStringValue);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    /**
     * Ignores the name and returns an empty MapCodec; DataFixerUpper's fieldOf builds a codec for
     * that field.
     */
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(); }
    default MapCodec<Optional<A>> optionalFieldOf(String name) { return new MapCodec<>(); }

    default <S> Codec<S> xmap(Function<A, S> to, Function<S, A> from) {
        return of((ops, value) -> encodeStart(ops, from.apply(value)), (ops, input) -> parse(ops, input).map(to));
    }

    // Codec's methods are generic, so lambdas come in through this erased form.
    @SuppressWarnings("unchecked")
    static <A> Codec<A> of(BiFunction<DynamicOps<Object>, A, DataResult<?>> encoder, BiFunction<DynamicOps<Object>, Object, DataResult<A>> decoder) {
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return (DataResult<T>) encoder.apply((DynamicOps<Object>) ops, input); }
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decoder.apply((DynamicOps<Object>) ops, input); }
        };
    }

    record DataResult<R>(R value, Supplier<String> error) {
        public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
        public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
        public Optional<R> result() { return Optional.ofNullable(value); }
        public <U> DataResult<U> map(Function<R, U> f) { return error == null ? success(f.apply(value)) : error(error); }
        public R getOrThrow() { if (error != null) throw new IllegalStateException(error.get()); return value; }
    }

    interface DynamicOps<T> {
        T createInt(int value);
        T createString(String value);
        DataResult<Number> getNumberValue(T input);
        DataResult<String> getStringValue(T input);
    }
}
