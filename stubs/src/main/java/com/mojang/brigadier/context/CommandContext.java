// Stand-in for Brigadier's command context.
package com.mojang.brigadier.context;

import java.util.*;

public record CommandContext<S>(S getSource, Map<String, Object> args) {
    public <V> V getArgument(String n, Class<V> c) { return c.cast(args.get(n)); }
}
