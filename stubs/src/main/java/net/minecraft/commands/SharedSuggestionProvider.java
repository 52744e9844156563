// Stand-in for Minecraft's suggestion helper.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.SuggestionProvider.*;
import java.util.concurrent.*;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> suggest(Iterable<String> candidates, SuggestionsBuilder b) {
        for (String c : candidates) if (c.toLowerCase().startsWith(b.remaining().toLowerCase())) b.texts().add(c);
        return b.buildFuture();
    }
}
