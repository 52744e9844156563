// Stand-in for Minecraft's suggestion helper.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.SuggestionProvider.*;
import java.util.concurrent.*;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> suggest(Iterable<String> candidates, SuggestionsBuilder b) {
        // The stand-in completes whole words only, so every candidate fits.
        candidates.forEach(b.texts()::add);
        return b.buildFuture();
    }
}
