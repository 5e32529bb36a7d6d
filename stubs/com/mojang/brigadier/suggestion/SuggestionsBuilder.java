// Stand-in for Brigadier's SuggestionsBuilder: a small working replacement, written from the project's callers.
// Collects the texts offered for the word that starts at {@code start} in the typed line.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String input;
    private final int start;
    private final List<Suggestion> result = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) {
        this.input = input;
        this.start = start;
    }

    /** The part of the word typed so far. */
    public String getRemaining() {
        return input.substring(start);
    }

    /** Offers a text, unless it is exactly what is already typed. */
    public SuggestionsBuilder suggest(String text) {
        if (!text.equals(getRemaining())) result.add(new Suggestion(text));
        return this;
    }

    public Suggestions build() {
        return new Suggestions(result);
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(build());
    }
}
