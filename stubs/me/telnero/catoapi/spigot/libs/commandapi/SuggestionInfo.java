// Stand-in for CommandAPI's SuggestionInfo: what a suggestion provider is told (sender, arguments before, whole input, the word being typed).
package me.telnero.catoapi.spigot.libs.commandapi;

import me.telnero.catoapi.spigot.libs.commandapi.executors.CommandArguments;

public record SuggestionInfo<S>(S sender, CommandArguments previousArgs, String currentInput, String currentArg) {
}
