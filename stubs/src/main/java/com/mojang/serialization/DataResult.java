// Stand-in for DataFixerUpper's DataResult: a value or an error message.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public final class DataResult<R> {
    private final R r;
    private final Supplier<String> e;
    private DataResult(R r, Supplier<String> e) { this.r = r; this.e = e; }
    public static <R> DataResult<R> success(R r) { return new DataResult<>(r, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
    public Optional<R> result() { return Optional.ofNullable(r); }
    public Optional<String> errorMessage() { return Optional.ofNullable(e).map(Supplier::get); }
    public boolean isSuccess() { return e == null; }
    public <U> DataResult<U> map(Function<? super R, ? extends U> f) { return flatMap(r -> success(f.apply(r))); }
    public <U> DataResult<U> flatMap(Function<? super R, DataResult<U>> f) { return e == null ? f.apply(r) : error(e); }
    public R getOrThrow() { if (e != null) throw new IllegalStateException(e.get()); return r; }
}
