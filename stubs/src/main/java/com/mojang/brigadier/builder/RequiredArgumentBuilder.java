// Stand-in for Brigadier's argument builder, itself the node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.function.*;

public class RequiredArgumentBuilder<S, T> extends CommandNode<S> {
    RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        super(name, type);
        suggestions = type::listSuggestions;
    }

    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name, type); }
    public RequiredArgumentBuilder<S, T> then(CommandNode<S> child) { add(child); return this; }
    public RequiredArgumentBuilder<S, T> executes(Command<S> c) { command = c; return this; }
    public RequiredArgumentBuilder<S, T> requires(Predicate<S> r) { requirement = r; return this; }
    public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> p) { suggestions = p; return this; }
}
