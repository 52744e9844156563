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
        Command<S> command = walk(root, 0, c, false).getKey().command;
        if (command == null) throw unknown(in);
        return command.run(c);
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String in, S s) {
        CommandContext<S> c = new CommandContext<>(s, in, new HashMap<>());
        try {
            var end = walk(root, 0, c, true);
            SuggestionsBuilder b = new SuggestionsBuilder(in, end.getValue());
            for (CommandNode<S> k : end.getKey().children.values()) {
                if (!k.requirement.test(s)) continue;
                if (k.type != null) k.suggestions.getSuggestions(c, b);
                else if (k.name.toLowerCase().startsWith(b.getRemainingLowerCase())) b.suggest(k.name);
            }
            return b.buildFuture();
        } catch (CommandSyntaxException e) {
            return Suggestions.empty();
        }
    }

    // Follows the input from at, below n, to the node it ends at. If partial, it stops before the
    // last word (or the rest a greedy argument takes), giving the node to complete it and its start.
    private Map.Entry<CommandNode<S>, Integer> walk(CommandNode<S> n, int at, CommandContext<S> c, boolean partial) throws CommandSyntaxException {
        String rest = c.getInput().substring(at), text = rest.split(" ", 2)[0];
        if (partial && text.equals(rest)) return Map.entry(n, at);
        CommandNode<S> next = n.children.get(text);
        if (next == null || next.type != null || !next.requirement.test(c.getSource())) {
            next = argument(n, rest, c);
            if (next.type.greedy()) text = rest;
        }
        if (text.equals(rest)) return Map.entry(partial ? n : next, at);
        return walk(next, at + text.length() + 1, c, partial);
    }

    // The first usable argument child that takes the next word, or all the rest if greedy.
    private CommandNode<S> argument(CommandNode<S> n, String rest, CommandContext<S> c) throws CommandSyntaxException {
        CommandSyntaxException error = unknown(c.getInput());
        for (CommandNode<S> k : n.children.values()) {
            if (k.type == null || !k.requirement.test(c.getSource())) continue;
            try {
                Object value = k.type.parse(k.type.greedy() ? rest : rest.split(" ", 2)[0]);
                if (value == null) continue;
                c.args().put(k.name, value);
                return k;
            } catch (CommandSyntaxException e) {
                error = e;
            }
        }
        throw error;
    }

    private static CommandSyntaxException unknown(String in) {
        return new CommandSyntaxException("Unknown or incomplete command: " + in);
    }
}
