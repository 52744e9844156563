// Stand-in for Brigadier's command tree: the root, a literal, or an argument if it has a type.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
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
}
