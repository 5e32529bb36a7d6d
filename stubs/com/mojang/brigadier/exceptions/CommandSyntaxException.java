// Stand-in for Brigadier's CommandSyntaxException: a small working replacement, written from the project's callers.
// The message the player sees, and where in the typed line it arose (input and cursor; -1 when unknown).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(Message message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(Message message, String input, int cursor) {
        super(message.getString(), null, false, false);
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    public Message getRawMessage() {
        return message;
    }

    public String getInput() {
        return input;
    }

    public int getCursor() {
        return cursor;
    }

    /** Up to ten characters before the cursor, then the rest, then "<--[HERE]"; null without a place. */
    public String getContext() {
        if (input == null || cursor < 0) return null;
        int from = Math.max(0, cursor - 10);
        return (from > 0 ? "..." : "") + input.substring(from, Math.min(cursor, input.length())) + input.substring(Math.min(cursor, input.length())) + "<--[HERE]";
    }

    @Override
    public String getMessage() {
        String context = getContext();
        return context == null ? message.getString() : message.getString() + " at position " + cursor + ": " + context;
    }
}
