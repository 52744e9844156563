// Stand-in for Brigadier's command context.
package com.mojang.brigadier.context;

import java.util.*;

public record CommandContext<S>(S getSource, String getInput, Map<String, Object> args) {
    public <V> V getArgument(String n, Class<V> c) {
        if (!args.containsKey(n)) throw new IllegalArgumentException("No such argument '" + n + "' exists on this command");
        return c.cast(args.get(n));
    }
}
