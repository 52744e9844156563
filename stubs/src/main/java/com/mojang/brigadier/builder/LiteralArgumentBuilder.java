// Stand-in for Brigadier's literal builder, itself the node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import com.mojang.brigadier.tree.*;
import java.util.function.*;

public class LiteralArgumentBuilder<S> extends CommandNode<S> {
    LiteralArgumentBuilder(String name) { super(name, null); }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    public LiteralArgumentBuilder<S> then(CommandNode<S> child) { add(child); return this; }
    public LiteralArgumentBuilder<S> executes(Command<S> c) { command = c; return this; }
    public LiteralArgumentBuilder<S> requires(Predicate<S> r) { requirement = r; return this; }
}
