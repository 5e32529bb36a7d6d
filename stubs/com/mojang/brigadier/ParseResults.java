// Stand-in for Brigadier's ParseResults: a small working replacement, written from the project's callers.
// How far a typed line parsed: the node and context reached, the cursor, and the error that stopped it.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class ParseResults<S> {
    private final CommandNode<S> node;
    private final CommandContext<S> context;
    private final int cursor;
    private final CommandSyntaxException error;
    private final boolean matched;

    ParseResults(CommandNode<S> node, CommandContext<S> context, int cursor, CommandSyntaxException error, boolean matched) {
        this.node = node;
        this.context = context;
        this.cursor = cursor;
        this.error = error;
        this.matched = matched;
    }

    public CommandNode<S> getNode() {
        return node;
    }

    public CommandContext<S> getContext() {
        return context;
    }

    public int getCursor() {
        return cursor;
    }

    public CommandSyntaxException getError() {
        return error;
    }

    /** Whether at least the command's first word matched. */
    public boolean isMatched() {
        return matched;
    }
}
