// Stand-in for Brigadier's suggestion list.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.*;

public record Suggestions(List<String> getList) {
    public boolean isEmpty() { return getList.isEmpty(); }
    public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(new Suggestions(List.of())); }
}
