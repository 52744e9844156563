// Stand-in for Brigadier's suggestion callback, collector and list.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public interface SuggestionProvider<S> {
    CompletableFuture<Suggestions> getSuggestions(com.mojang.brigadier.CommandDispatcher.CommandContext<S> c, SuggestionsBuilder b);

    record Suggestions(List<String> getList) { }

    record SuggestionsBuilder(String remaining, Set<String> texts) {
        public SuggestionsBuilder(String remaining) { this(remaining, new TreeSet<>()); } // sorted and unique
        public String getRemainingLowerCase() { return remaining.toLowerCase(); }
        public SuggestionsBuilder suggest(String text) { texts.add(text); return this; }
        public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(List.copyOf(texts))); }
    }
}
