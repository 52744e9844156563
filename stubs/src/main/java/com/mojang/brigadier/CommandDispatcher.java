// Stand-in for Brigadier's dispatcher: runs and completes commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.*;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> b) { return root.add(b); }

    public int execute(String in, S s) throws CommandSyntaxException {
        CommandContext<S> c = new CommandContext<>(s, in, new HashMap<>());
        return root.walk(in, c, false).getKey().command.run(c);
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String in, S s) {
        CommandContext<S> c = new CommandContext<>(s, in, new HashMap<>());
        try {
            var end = root.walk(in, c, true);
            SuggestionsBuilder b = new SuggestionsBuilder(in, in.length() - end.getValue().length());
            for (CommandNode<S> k : end.getKey().children.values()) {
                if (!k.requirement.test(s)) continue;
                if (k.type != null) k.suggestions.getSuggestions(c, b).join().getList().forEach(b::suggest);
                else if (k.name.toLowerCase().startsWith(b.getRemainingLowerCase())) b.suggest(k.name);
            }
            return b.buildFuture();
        } catch (CommandSyntaxException e) {
            return Suggestions.empty();
        }
    }
}
