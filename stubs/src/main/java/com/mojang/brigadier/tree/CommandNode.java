// Stand-in for Brigadier's command tree node: the root, a literal, or an argument if it has a type.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.function.*;

public class CommandNode<S> {
    public final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    public final String name;
    public final ArgumentType<?> type;
    public Command<S> command;
    public Predicate<S> requirement = s -> true;
    public SuggestionProvider<S> suggestions;

    public CommandNode(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    // A child whose name is taken is merged into the one there, which is returned.
    public CommandNode<S> add(CommandNode<S> child) {
        CommandNode<S> old = children.putIfAbsent(child.name, child);
        if (old == null) return child;
        if (child.command != null) old.command = child.command;
        child.children.values().forEach(old::add);
        return old;
    }

    // Follows rest (a word per node, all of it for a greedy argument) to a node with a command;
    // if partial, stops at the node whose children complete the last word, giving that rest.
    public Map.Entry<CommandNode<S>, String> walk(String rest, CommandContext<S> c, boolean partial) throws CommandSyntaxException {
        String word = rest.split(" ", 2)[0];
        if (partial && word.equals(rest)) return Map.entry(this, rest);
        CommandSyntaxException unknown = new CommandSyntaxException("Unknown or incomplete command: " + c.getInput()), error = unknown;
        for (CommandNode<S> k : children.values().stream().sorted(Comparator.comparing(x -> x.type != null)).toList()) { // literals first
            if (!k.requirement.test(c.getSource())) continue;
            String text = k.type != null && k.type.greedy() ? rest : word;
            try {
                Object value = k.type == null ? (k.name.equals(text) ? text : null) : k.type.parse(text);
                if (value == null) continue;
                if (k.type != null) c.args().put(k.name, value);
            } catch (CommandSyntaxException e) {
                error = e;
                continue;
            }
            if (!text.equals(rest)) return k.walk(rest.substring(text.length() + 1), c, partial);
            if (!partial && k.command == null) throw unknown;
            return Map.entry(partial ? this : k, rest);
        }
        throw error;
    }
}
