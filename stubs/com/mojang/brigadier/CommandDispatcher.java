// Stand-in for Brigadier's CommandDispatcher: a small working replacement, written from the project's callers.
// Holds the command tree; parses a typed line against it for a source, runs the command reached, and
// lists completions for a partly typed line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>(null, null, s -> true);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public ParseResults<S> parse(String command, S source) {
        CommandContext<S> context = new CommandContext<>(source, command);
        return parse(new StringReader(command), root, context, new ParseResults<>(root, context, 0, null, false));
    }

    /**
     * Tries every child the source may use (a literal that matches the next word shuts out the
     * arguments beside it) and keeps the branch that reads furthest; an error is kept only when no
     * branch goes on.
     */
    private ParseResults<S> parse(StringReader reader, CommandNode<S> node, CommandContext<S> context, ParseResults<S> here) {
        ParseResults<S> best = here;
        CommandSyntaxException error = null;
        int start = reader.getCursor();
        for (CommandNode<S> child : node.getRelevantNodes(reader)) {
            if (!child.canUse(context.getSource())) continue;
            CommandContext<S> childContext = context.copy();
            reader.setCursor(start);
            try {
                child.parse(reader, childContext);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw reader.error("Expected whitespace to end one argument, but found trailing data");
                }
            } catch (CommandSyntaxException e) {
                if (error == null) error = e;
                continue;
            }
            childContext.setCommand(child.getCommand());
            ParseResults<S> result = new ParseResults<>(child, childContext, reader.getCursor(), null, true);
            if (reader.canRead(2)) {
                reader.skip();
                result = parse(reader, child, childContext, result);
            }
            if (best == here || result.getCursor() > best.getCursor()) best = result;
        }
        reader.setCursor(start);
        if (best == here && error != null) return new ParseResults<>(node, context, start, error, here.isMatched());
        return best;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        String input = parse.getContext().getInput();
        if (parse.getCursor() < input.length()) {
            if (parse.getError() != null) throw parse.getError();
            String message = parse.isMatched() ? "Incorrect argument for command" : "Unknown or incomplete command, see below for error";
            throw new SimpleCommandExceptionType(() -> message).createWithContext(cursorAt(input, parse.getCursor()));
        }
        if (parse.getContext().getCommand() == null) {
            throw new SimpleCommandExceptionType(() -> "Unknown or incomplete command, see below for error").createWithContext(cursorAt(input, input.length()));
        }
        return parse.getContext().getCommand().run(parse.getContext());
    }

    private static StringReader cursorAt(String input, int cursor) {
        StringReader reader = new StringReader(input);
        reader.setCursor(cursor);
        return reader;
    }

    /**
     * Completions for the last word of the parsed line: the words before it must parse, then the
     * children of the node they reach offer what may follow.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.getContext().getInput();
        int start = input.lastIndexOf(' ') + 1;
        ParseResults<S> before = start == 0 ? new ParseResults<>(root, parse.getContext(), 0, null, false)
                : parse(input.substring(0, start - 1), parse.getContext().getSource());
        List<Suggestions> all = new ArrayList<>();
        if (before.getCursor() == Math.max(0, start - 1)) {
            for (CommandNode<S> child : before.getNode().getChildren()) {
                if (!child.canUse(before.getContext().getSource())) continue;
                try {
                    all.add(child.listSuggestions(before.getContext(), new SuggestionsBuilder(input, start)).join());
                } catch (CommandSyntaxException e) {
                    // A provider that fails offers nothing.
                }
            }
        }
        return CompletableFuture.completedFuture(Suggestions.merge(all));
    }
}
