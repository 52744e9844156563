// Stand-in for Brigadier's literal builder, itself the node.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends com.mojang.brigadier.CommandDispatcher.CommandNode<S> {
    LiteralArgumentBuilder(String name) { super(name, null); }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
}
