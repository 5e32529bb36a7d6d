/*
 * Describes one command argument: its name, an ArgType, and extra settings (optional flag, greedy
 * and word flags, numeric bounds, enum class, suggestion source). The constructors or ofEnum
 * create it, and each chained modifier changes this same instance and returns it. Nothing is
 * validated here. The fields are package-private, so code in this package reads exactly what was
 * set.
 */
package me.telnero.catoapi.spigot.command;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Function;
import java.util.function.Supplier;

import me.telnero.catoapi.spigot.libs.commandapi.SuggestionInfo;

import org.bukkit.command.CommandSender;

public class ArgConfig {
    final String name;
    final ArgType type;
    boolean optional;
    boolean greedy = false;
    boolean word = false;
    /**
     * Both bounds start null, meaning unset. Nothing compares min with max or checks that they
     * suit the argument type.
     */
    Number min, max;
    /**
     * Set only by ofEnum. A config built through the constructor with ArgType.ENUM keeps this
     * null.
     */
    Class<? extends java.lang.Enum<?>> enumClass;
    Function<SuggestionInfo<CommandSender>, Collection<String>> suggestionsProvider;

    public ArgConfig(String name, ArgType type) {
        this(name, type, false);
    }

    public ArgConfig(String name, ArgType type, boolean optional) {
        this.name = name;
        this.type = type;
        this.optional = optional;
    }

    public static <E extends Enum<E>> ArgConfig ofEnum(String name, java.lang.Class<E> enumClass) {
        return ArgConfig.ofEnum(name, enumClass, false);
    }

    /**
     * Forces the type to ENUM and stores the class. For example, ofEnum("mode", SomeEnum.class,
     * true) yields an optional ENUM config holding SomeEnum.class.
     */
    public static <E extends Enum<E>> ArgConfig ofEnum(String name, java.lang.Class<E> enumClass, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.ENUM, optional);
        config.enumClass = enumClass;
        return config;
    }

    public enum ArgType {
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

    public ArgConfig optional() {
        this.optional = true;
        return this;
    }

    public ArgConfig optional(boolean optional) {
        this.optional = optional;
        return this;
    }

    /**
     * These flags can only be switched on. No modifier sets greedy or word back to false.
     */
    public ArgConfig greedy() {
        this.greedy = true;
        return this;
    }

    public ArgConfig word() {
        this.word = true;
        return this;
    }

    public ArgConfig min(Number min) {
        this.min = min;
        return this;
    }

    public ArgConfig max(Number max) {
        this.max = max;
        return this;
    }

    public ArgConfig range(Number min, Number max) {
        this.min = min;
        this.max = max;
        return this;
    }

    /**
     * Each suggests overload overwrites any earlier provider, so the last call wins. The varargs
     * array is captured, and Arrays.asList wraps it on every request. The SuggestionInfo context
     * is ignored.
     */
    public ArgConfig suggests(String... fixedSuggestions) {
        this.suggestionsProvider = (SuggestionInfo<CommandSender> ctx) -> Arrays.asList(fixedSuggestions);
        return this;
    }

    public ArgConfig suggests(Supplier<Collection<String>> supplier) {
        // The supplier is called afresh on every suggestion request, so the list it returns can
        // change between requests.
        this.suggestionsProvider = (SuggestionInfo<CommandSender> ctx) -> supplier.get();
        return this;
    }

    public ArgConfig suggests(Function<SuggestionInfo<CommandSender>, Collection<String>> provider) {
        this.suggestionsProvider = provider;
        return this;
    }
}
