// Stand-in for Brigadier's dispatcher, command tree and context.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
    CommandNode<S> root = new CommandNode<>("", null);

    public CommandNode<S> register(CommandNode<S> literal) { return root.add(literal); }

    public int execute(String in, S s) throws CommandSyntaxException {
        var c = new CommandContext<>(s, new HashMap<>());
        var end = walk(root, in, c);
        if (end.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + in);
        return end.command.run(c);
    }

    // The offers for the word after in.
    public Set<String> complete(String in, S s) throws CommandSyntaxException {
        var c = new CommandContext<>(s, new HashMap<>());
        var b = new SuggestionProvider.SuggestionsBuilder(new TreeSet<>());
        for (var k : walk(root, in, c).children.values()) if (k.suggestions != null) k.suggestions.getSuggestions(c, b);
        return b.texts();
    }

    // The node that rest names, a word per node; a bare node if none.
    CommandNode<S> walk(CommandNode<S> node, String rest, CommandContext<S> c) throws CommandSyntaxException {
        for (var k : node.children.values()) {
            var text = k.type.greedy() ? rest : rest.split(" ", 2)[0];
            var value = k.requirement.test(c.getSource()) ? k.type.parse(text) : null;
            if (value == null) continue;
            c.args().put(k.name, value);
            return text.equals(rest) ? k : walk(k, rest.substring(text.length() + 1), c);
        }
        return new CommandNode<>(rest, null);
    }

    public interface Command<S> {
        int run(CommandContext<S> c) throws CommandSyntaxException;
    }

    public record CommandContext<S>(S getSource, Map<String, Object> args) { }

    public interface ArgumentType<T> {
        // A word, or all the rest if greedy; null if it does not fit.
        T parse(String text) throws CommandSyntaxException;

        default boolean greedy() { return false; }
    }

    // A node and its builder: the root, a literal or an argument.
    @SuppressWarnings("unchecked")
    public static class CommandNode<S> {
        Map<String, CommandNode<S>> children = new LinkedHashMap<>();
        String name;
        ArgumentType<?> type;
        Command<S> command;
        Predicate<S> requirement = s -> true;
        SuggestionProvider<S> suggestions;

        public CommandNode(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

        // Each call gives this node back as the caller's builder type.
        public <B extends CommandNode<S>> B then(CommandNode<S> child) { add(child); return (B) this; }
        public <B extends CommandNode<S>> B executes(Command<S> c) { command = c; return (B) this; }
        public <B extends CommandNode<S>> B requires(Predicate<S> r) { requirement = r; return (B) this; }
        public <B extends CommandNode<S>> B suggests(SuggestionProvider<S> p) { suggestions = p; return (B) this; }

        // A child whose name is taken merges into the one there.
        CommandNode<S> add(CommandNode<S> child) {
            var old = children.putIfAbsent(child.name, child);
            if (old == null) return child;
            if (child.command != null) old.command = child.command;
            child.children.values().forEach(old::add);
            return old;
        }
    }
}
