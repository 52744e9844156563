// Stand-in for Brigadier's literal builder, itself the node.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends com.mojang.brigadier.CommandDispatcher.CommandNode<S> {
    public LiteralArgumentBuilder(String name) {
        super(name, text -> text.equals(name) ? text : null);
    }
}
