// Stand-in for Brigadier's Suggestions: a small working replacement, written from the project's callers.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(List<Suggestion> list) {
        this.list = list;
    }

    public List<Suggestion> getList() {
        return list;
    }

    /** All suggestions of several nodes, without repeats, sorted by text. */
    public static Suggestions merge(Collection<Suggestions> input) {
        List<Suggestion> all = new ArrayList<>();
        for (Suggestions suggestions : input) {
            for (Suggestion s : suggestions.list) {
                if (all.stream().noneMatch(a -> a.getText().equals(s.getText()))) all.add(s);
            }
        }
        all.sort((a, b) -> a.getText().compareToIgnoreCase(b.getText()));
        return new Suggestions(all);
    }
}
