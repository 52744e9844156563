// Stand-in for Brigadier's suggestion collector.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.*;

public class SuggestionsBuilder {
    private final Set<String> texts = new TreeSet<>(); // sorted and unique
    private final String remaining;

    public SuggestionsBuilder(String input, int start) { remaining = input.substring(start); }
    public String getRemaining() { return remaining; }
    public String getRemainingLowerCase() { return remaining.toLowerCase(); }

    public SuggestionsBuilder suggest(String text) {
        if (!text.equals(remaining)) texts.add(text);
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(List.copyOf(texts))); }
}
