// Stand-in for DataFixerUpper's MapCodec: only built, never run.
package com.mojang.serialization;

import com.mojang.serialization.codecs.*;

public class MapCodec<A> {
    public <O> RecordCodecBuilder<O, A> forGetter(java.util.function.Function<O, A> getter) { return new RecordCodecBuilder<>(); }
}
