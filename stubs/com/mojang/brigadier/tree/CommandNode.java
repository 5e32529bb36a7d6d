// Stand-in for Brigadier's CommandNode: a small working replacement, written from the project's callers.
// A node of the command tree (the dispatcher's root has no name): its children, who may use it, and
// the command it runs.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final String name;
    private Command<S> command;
    private final Predicate<S> requirement;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.command = command;
        this.requirement = requirement;
    }

    public String getName() {
        return name;
    }

    public Command<S> getCommand() {
        return command;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public Collection<CommandNode<S>> getChildren() {
        return children.values();
    }

    /** A child under a name already used is merged into the one there: its command and children are added. */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> present = children.get(node.getName());
        if (present == null) {
            children.put(node.getName(), node);
            return;
        }
        if (node.command != null) present.command = node.command;
        for (CommandNode<S> child : node.getChildren()) present.addChild(child);
    }

    /** The children to try at the reader: a literal matching the next word, else the argument children. */
    public Collection<CommandNode<S>> getRelevantNodes(StringReader reader) {
        int start = reader.getCursor();
        String word = reader.readToken();
        reader.setCursor(start);
        CommandNode<S> literal = children.get(word);
        if (literal instanceof LiteralCommandNode) return List.of(literal);
        List<CommandNode<S>> arguments = new ArrayList<>();
        for (CommandNode<S> child : children.values()) {
            if (child instanceof ArgumentCommandNode) arguments.add(child);
        }
        return arguments;
    }

    /** Reads this node's part of the line into the context. */
    public void parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
    }

    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        return builder.buildFuture();
    }
}
