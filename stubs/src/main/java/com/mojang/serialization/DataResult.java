// Stand-in for DataFixerUpper's DataResult: the value r, or the error message e if that is set.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public record DataResult<R>(R r, Supplier<String> e) {
    public static <R> DataResult<R> success(R r) { return new DataResult<>(r, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
    public Optional<R> result() { return Optional.ofNullable(r); }
    public <U> DataResult<U> map(Function<? super R, ? extends U> f) { return flatMap(r -> success(f.apply(r))); }
    public <U> DataResult<U> flatMap(Function<? super R, DataResult<U>> f) { return e == null ? f.apply(r) : error(e); }
    public R getOrThrow() { if (e != null) throw new IllegalStateException(e.get()); return r; }
}
