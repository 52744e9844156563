// Stand-in for Brigadier's suggestion callback.
package com.mojang.brigadier.suggestion;

public interface SuggestionProvider<S> {
    java.util.concurrent.CompletableFuture<Suggestions> getSuggestions(com.mojang.brigadier.context.CommandContext<S> c, SuggestionsBuilder b);
}
