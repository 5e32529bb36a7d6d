/*
 * Mutable settings for one command argument. The constructor fixes name and type, while optional,
 * greedy, word, numeric bounds, enum class and a suggestions function are set through chained
 * methods that each return the same instance. The fields are package-private, so builders in this
 * package read them directly.
 */
package me.telnero.catoapi.command.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.commands.CommandSourceStack;

public class ArgConfig_forge {
    final String name;
    final ArgType_forge type;

    boolean optional;
    boolean greedy = false;
    boolean word = false;
    /**
     * Both bounds stay null until set. range writes the pair, while a later min or max call
     * replaces just one of them.
     */
    Number min;
    Number max;
    /**
     * ofEnum is the only method in this class that sets this; the constructors leave it null.
     */
    Class<? extends Enum<?>> enumClass;
    Function<CommandContext<CommandSourceStack>, Collection<String>> suggestionsProvider;

    public ArgConfig_forge(String name, ArgType_forge type) {
        this(name, type, false);
    }

    public ArgConfig_forge(String name, ArgType_forge type, boolean optional) {
        this.name = name;
        this.type = type;
        this.optional = optional;
    }

    public static <E extends Enum<E>> ArgConfig_forge ofEnum(String name, Class<E> enumClass) {
        return ofEnum(name, enumClass, false);
    }

    public static <E extends Enum<E>> ArgConfig_forge ofEnum(String name, Class<E> enumClass, boolean optional) {
        ArgConfig_forge config = new ArgConfig_forge(name, ArgType_forge.ENUM, optional);
        config.enumClass = enumClass;
        return config;
    }

    public ArgConfig_forge optional() {
        this.optional = true;
        return this;
    }

    public ArgConfig_forge optional(boolean optional) {
        this.optional = optional;
        return this;
    }

    public ArgConfig_forge greedy() {
        this.greedy = true;
        return this;
    }

    public ArgConfig_forge word() {
        this.word = true;
        return this;
    }

    public ArgConfig_forge min(Number min) {
        this.min = min;
        return this;
    }

    public ArgConfig_forge max(Number max) {
        this.max = max;
        return this;
    }

    public ArgConfig_forge range(Number min, Number max) {
        this.min = min;
        this.max = max;
        return this;
    }

    /**
     * Each suggests overload replaces any provider set earlier. Arrays.asList wraps the varargs
     * array without copying, so every request yields a fixed-size list backed by it.
     */
    public ArgConfig_forge suggests(String... fixedSuggestions) {
        this.suggestionsProvider = ctx -> Arrays.asList(fixedSuggestions);
        return this;
    }

    public ArgConfig_forge suggests(Supplier<Collection<String>> supplier) {
        // The supplier is called anew on each request, and the command context is ignored.
        this.suggestionsProvider = ctx -> supplier.get();
        return this;
    }

    public ArgConfig_forge suggests(Function<CommandContext<CommandSourceStack>, Collection<String>> provider) {
        this.suggestionsProvider = provider;
        return this;
    }

    public enum ArgType_forge {
        PLAYER, ENTITY, PLAYERS, ENTITIES,
        BLOCK_POS, VEC3,
        INT, LONG, DOUBLE, FLOAT,
        BOOLEAN,
        STRING,ITEM,LEVEL,ID,
        ENUM
    }
}
