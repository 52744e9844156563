// Stand-in for Brigadier's suggestion collector.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.*;

public record SuggestionsBuilder(String remaining, Set<String> texts) {
    public SuggestionsBuilder(String remaining) { this(remaining, new TreeSet<>()); } // sorted and unique
    public String getRemainingLowerCase() { return remaining.toLowerCase(); }
    public SuggestionsBuilder suggest(String text) { texts.add(text); return this; }
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(List.copyOf(texts))); }
}
