// Stand-in for CommandAPI's ArgumentSuggestions: gives the candidates for the word being typed.
package me.telnero.catoapi.spigot.libs.commandapi.arguments;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import me.telnero.catoapi.spigot.libs.commandapi.SuggestionInfo;

@FunctionalInterface
public interface ArgumentSuggestions<S> {
    List<String> suggest(SuggestionInfo<S> info);

    static <S> ArgumentSuggestions<S> strings(Function<SuggestionInfo<S>, String[]> suggestions) {
        return info -> Arrays.asList(suggestions.apply(info));
    }
}
