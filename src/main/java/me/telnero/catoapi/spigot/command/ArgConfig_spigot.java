/*
 * Holds the settings for one command argument: a name, an ArgType_spigot, and optional extras
 * (optional, greedy and word flags, numeric bounds, enum class, suggestion provider). You create
 * an instance through a constructor or ofEnum, then refine it with chained modifiers that change
 * this object and return it. No values are checked at any point, and the package-private fields
 * expose them unchanged to code in the same package.
 */
package me.telnero.catoapi.spigot.command;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Function;
import java.util.function.Supplier;

import me.telnero.catoapi.spigot.libs.commandapi.SuggestionInfo;

import org.bukkit.command.CommandSender;

public class ArgConfig_spigot {
    final String name;
    final ArgType_spigot type;
    boolean optional;
    boolean greedy = false;
    boolean word = false;
    /**
     * Both stay null until set, which means no bound. range assigns both, and nothing checks that
     * min is below max.
     */
    Number min, max;
    /**
     * Only ofEnum fills this in. The constructors leave it null even when the type is ENUM.
     */
    Class<? extends java.lang.Enum<?>> enumClass;
    Function<SuggestionInfo<CommandSender>, Collection<String>> suggestionsProvider;

    public ArgConfig_spigot(String name, ArgType_spigot type) {
        this(name, type, false);
    }

    public ArgConfig_spigot(String name, ArgType_spigot type, boolean optional) {
        this.name = name;
        this.type = type;
        this.optional = optional;
    }

    public static <E extends Enum<E>> ArgConfig_spigot ofEnum(String name, java.lang.Class<E> enumClass) {
        return ArgConfig_spigot.ofEnum(name, enumClass, false);
    }

    /**
     * Builds an ENUM-typed config and records the class. For example, ofEnum("color",
     * SomeEnum.class) gives a required argument whose enumClass is SomeEnum.class.
     */
    public static <E extends Enum<E>> ArgConfig_spigot ofEnum(String name, java.lang.Class<E> enumClass, boolean optional) {
        ArgConfig_spigot config = new ArgConfig_spigot(name, ArgType_spigot.ENUM, optional);
        config.enumClass = enumClass;
        return config;
    }

    public enum ArgType_spigot {
        PLAYER,
        ENTITY,
        PLAYERS,
        ENTITIES,
        LOCATION,
        INT,
        LONG,
        DOUBLE,
        FLOAT,
        BOOLEAN,
        STRING,
        ENUM,
        ITEM,
        WORLD,
        ID
    }

    // -------------------- Modificadores ---------------------------

    public ArgConfig_spigot optional() {
        this.optional = true;
        return this;
    }

    public ArgConfig_spigot optional(boolean optional) {
        this.optional = optional;
        return this;
    }

    /**
     * One-way switches: there is no modifier that turns greedy or word off again.
     */
    public ArgConfig_spigot greedy() {
        this.greedy = true;
        return this;
    }

    public ArgConfig_spigot word() {
        this.word = true;
        return this;
    }

    public ArgConfig_spigot min(Number min) {
        this.min = min;
        return this;
    }

    public ArgConfig_spigot max(Number max) {
        this.max = max;
        return this;
    }

    public ArgConfig_spigot range(Number min, Number max) {
        this.min = min;
        this.max = max;
        return this;
    }

    /**
     * Later suggests calls replace the provider set by earlier ones. This variant ignores the
     * context and returns a list view of the captured varargs array each time.
     */
    public ArgConfig_spigot suggests(String... fixedSuggestions) {
        this.suggestionsProvider = (SuggestionInfo<CommandSender> ctx) -> Arrays.asList(fixedSuggestions);
        return this;
    }

    public ArgConfig_spigot suggests(Supplier<Collection<String>> supplier) {
        // The supplier is called on each suggestion request rather than once, so it can reflect
        // current state.
        this.suggestionsProvider = (SuggestionInfo<CommandSender> ctx) -> supplier.get();
        return this;
    }

    public ArgConfig_spigot suggests(Function<SuggestionInfo<CommandSender>, Collection<String>> provider) {
        this.suggestionsProvider = provider;
        return this;
    }
}
