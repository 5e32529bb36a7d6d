// Stand-in for Minecraft's SharedSuggestionProvider (intermediary name class_2172): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

public interface class_2172 {
    /** suggest: offers each text that starts with what is typed so far, ignoring case. */
    static CompletableFuture<Suggestions> method_9265(Iterable<String> values, SuggestionsBuilder builder) {
        String typed = builder.getRemaining().toLowerCase();
        for (String value : values) {
            if (value.toLowerCase().startsWith(typed)) builder.suggest(value);
        }
        return builder.buildFuture();
    }
}
