// Stand-in for Brigadier's Suggestion: a small working replacement, written from the project's callers.
// A text offered for the word being typed.
package com.mojang.brigadier.suggestion;

public class Suggestion {
    private final String text;

    public Suggestion(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
