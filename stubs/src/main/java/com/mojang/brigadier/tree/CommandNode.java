// Stand-in for Brigadier's command node, also its builder: the root, a literal, or an argument if it has a type.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.function.*;

@SuppressWarnings("unchecked")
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
        suggestions = (c, b) -> (type == null && name.toLowerCase().startsWith(b.getRemainingLowerCase()) ? b.suggest(name) : b).buildFuture();
    }

    // Each builder call gives this node back as the builder the caller holds.
    public <B extends CommandNode<S>> B then(CommandNode<S> child) { add(child); return (B) this; }
    public <B extends CommandNode<S>> B executes(Command<S> c) { command = c; return (B) this; }
    public <B extends CommandNode<S>> B requires(Predicate<S> r) { requirement = r; return (B) this; }
    public <B extends CommandNode<S>> B suggests(SuggestionProvider<S> p) { suggestions = p; return (B) this; }

    // A child whose name is taken is merged into the one there.
    public CommandNode<S> add(CommandNode<S> child) {
        CommandNode<S> old = children.putIfAbsent(child.name, child);
        if (old == null) return child;
        if (child.command != null) old.command = child.command;
        child.children.values().forEach(old::add);
        return old;
    }
}
