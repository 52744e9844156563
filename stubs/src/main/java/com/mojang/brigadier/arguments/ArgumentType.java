// Stand-in for Brigadier's argument type.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import java.util.concurrent.*;

public interface ArgumentType<T> {
    // Parses a word, or all the rest if greedy; null if it ends in characters it does not take.
    T parse(String text) throws CommandSyntaxException;

    default boolean greedy() { return false; }

    default <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> c, SuggestionsBuilder b) {
        return Suggestions.empty();
    }
}
