// Stand-in for CommandAPI's Argument: a named, possibly optional argument that parses its part of a typed command line.
package me.telnero.catoapi.spigot.libs.commandapi.arguments;

import java.util.function.Function;

import me.telnero.catoapi.spigot.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.command.CommandSender;

public abstract class Argument<T> {
    private final String nodeName;
    private boolean optional;
    private ArgumentSuggestions<CommandSender> suggestions;

    protected Argument(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeName() {
        return nodeName;
    }

    public boolean isOptional() {
        return optional;
    }

    public Argument<T> setOptional(boolean optional) {
        this.optional = optional;
        return this;
    }

    public Argument<T> replaceSuggestions(ArgumentSuggestions<CommandSender> suggestions) {
        this.suggestions = suggestions;
        return this;
    }

    /** The suggestions set with replaceSuggestions, or null. */
    public ArgumentSuggestions<CommandSender> getOverriddenSuggestions() {
        return suggestions;
    }

    /** Reads this argument's text at the reader's position and turns it into a value. */
    public abstract T parse(Reader in, CommandSender sender) throws WrapperCommandSyntaxException;

    /** A number in plain notation, checked against its bounds. */
    static <N extends Number & Comparable<N>> N number(Reader in, String kind, Function<String, N> parser, N min, N max)
            throws WrapperCommandSyntaxException {
        String word = in.readWord();
        N value;
        try {
            if (!word.matches("-?(\\d+\\.?\\d*|\\.\\d+)")) throw new NumberFormatException();
            value = parser.apply(word);
        } catch (NumberFormatException e) {
            throw new WrapperCommandSyntaxException("Invalid " + kind.toLowerCase() + " '" + word + "'");
        }
        if (value.compareTo(min) < 0) {
            throw new WrapperCommandSyntaxException(kind + " must not be less than " + min + ", found " + word);
        }
        if (value.compareTo(max) > 0) {
            throw new WrapperCommandSyntaxException(kind + " must not be more than " + max + ", found " + word);
        }
        return value;
    }

    /** A cursor over the words typed after a command's label; words are split by spaces. */
    public static final class Reader {
        private final String text;
        private int pos;

        public Reader(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public boolean canRead() {
            skipSpaces();
            return pos < text.length();
        }

        /** True when what is left is a single word (or nothing): the word being typed. */
        public boolean atLastWord() {
            skipSpaces();
            return text.indexOf(' ', pos) < 0;
        }

        public String peekWord() {
            skipSpaces();
            int end = text.indexOf(' ', pos);
            return text.substring(pos, end < 0 ? text.length() : end);
        }

        public String readWord() {
            String word = peekWord();
            pos += word.length();
            return word;
        }

        public String readRest() {
            skipSpaces();
            String rest = text.substring(pos);
            pos = text.length();
            return rest;
        }

        /** One word of letters, digits and "_-.+", as an unquoted string is read. */
        public String readUnquoted() throws WrapperCommandSyntaxException {
            String word = readWord();
            if (!word.matches("[0-9A-Za-z_.+-]+")) throw new WrapperCommandSyntaxException("Invalid word '" + word + "'");
            return word;
        }

        /** A "quoted string" (with \" and \\ escapes) or an unquoted word. */
        public String readQuotedOrWord() throws WrapperCommandSyntaxException {
            skipSpaces();
            if (pos >= text.length() || text.charAt(pos) != '"') return readUnquoted();
            StringBuilder out = new StringBuilder();
            for (int i = pos + 1; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c == '\\' && i + 1 < text.length()) {
                    out.append(text.charAt(++i));
                } else if (c == '"') {
                    pos = i + 1;
                    return out.toString();
                } else {
                    out.append(c);
                }
            }
            throw new WrapperCommandSyntaxException("Unclosed quoted string");
        }

        private void skipSpaces() {
            while (pos < text.length() && text.charAt(pos) == ' ') pos++;
        }
    }
}
