// Stand-in for Brigadier's dispatcher: runs commands and completes their last word.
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
        var c = new CommandContext<S>(s, new HashMap<>());
        var end = walk(root, in, c);
        if (end.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + in);
        return end.command.run(c);
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String in, S s) {
        var c = new CommandContext<S>(s, new HashMap<>());
        int space = in.lastIndexOf(' ');
        var b = new SuggestionsBuilder(in.substring(space + 1));
        try {
            for (var k : (space < 0 ? root : walk(root, in.substring(0, space), c)).children.values()) {
                if (k.requirement.test(s)) k.suggestions.getSuggestions(c, b);
            }
        } catch (CommandSyntaxException e) {
            // An earlier word is out of range, so nothing completes.
        }
        return b.buildFuture();
    }

    // Follows rest, a word per node, to the node it names; a bare node if it names none.
    private CommandNode<S> walk(CommandNode<S> node, String rest, CommandContext<S> c) throws CommandSyntaxException {
        for (var k : node.children.values()) {
            if (!k.requirement.test(c.getSource())) continue;
            String text = k.type != null && k.type.greedy() ? rest : rest.split(" ", 2)[0];
            Object value = k.type != null ? k.type.parse(text) : k.name.equals(text) ? text : null;
            if (value == null) continue;
            if (k.type != null) c.args().put(k.name, value);
            return text.equals(rest) ? k : walk(k, rest.substring(text.length() + 1), c);
        }
        return new CommandNode<>(rest, null);
    }
}
