// Stand-in for Brigadier's suggestion callback, collector and list.
package com.mojang.brigadier.suggestion;

import java.util.*;
import java.util.concurrent.*;

public interface SuggestionProvider<S> {
    CompletableFuture<Suggestions> getSuggestions(com.mojang.brigadier.CommandDispatcher.CommandContext<S> c, SuggestionsBuilder b);

    /**
     * Holds plain strings, where Brigadier's Suggestions holds Suggestion objects with text
     * ranges.
     */
    record Suggestions(List<String> getList) { }

    /**
     * Only a set of texts, with no input or start offset as in Brigadier's builder.
     */
    record SuggestionsBuilder(Set<String> texts) {
        public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(List.copyOf(texts))); }
    }
}
