package me.telnero.catoapi.command.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.commands.CommandSourceStack;

/**
 * Configuration de validation et d'auto-complétion pour les arguments de commande.
 * Supporte optional(), range() et suggests().
 *
 * <p>Exemples :</p>
 * <pre>{@code
 * // Enum
 * ArgConfig.ofEnum("state", MyState.class)
 *
 * // Player requis
 * new ArgConfig("player", ArgType.PLAYER)
 *
 * // Int avec range
 * new ArgConfig("delay", ArgType.INT).range(5, 200).optional()
 *
 * // String greedy pour chat
 * new ArgConfig("msg", ArgType.STRING).greedy()
 *
 * // Suggestions personnalisées
 * new ArgConfig("tag", ArgType.STRING).suggests("tag1", "tag2")
 * new ArgConfig("region", ArgType.STRING).suggests(MyRegistry::getAllRegions)
 * }</pre>
 */
public class ArgConfig_neoforge {

    /**
     * A separate enum from ArgConfig.ArgType with the same constants, so values of one cannot be
     * passed to the other class.
     */
    public enum ArgType_neoforge { PLAYER, ENTITY, PLAYERS, ENTITIES, BLOCK_POS, VEC3, INT, LONG, DOUBLE, FLOAT, BOOLEAN, STRING, ITEM, LEVEL, ID, ENUM }

    final String name;
    final ArgType_neoforge type;
    /**
     * Required by default: the two-argument constructor passes false.
     */
    boolean optional;
    /**
     * greedy and word both start false. They are stored whatever the ArgType_neoforge is, and
     * setting both is not prevented.
     */
    boolean greedy = false;
    boolean word = false;
    /**
     * Left null when not set. min() and max() set one bound and range() sets both. The Number is
     * kept as passed, with no ordering or type check.
     */
    Number min;
    Number max;
    Class<? extends Enum<?>> enumClass;
    /**
     * Null until a suggests() overload runs, and a later call overwrites the earlier provider.
     * These package-private fields are visible only inside this package.
     */
    Function<CommandContext<CommandSourceStack>, Collection<String>> suggestionsProvider;

    /**
     * Crée une config pour un argument.
     *
     * @param name Nom de l'argument
     * @param type Type ({@link ArgType_neoforge})
     */
    public ArgConfig_neoforge(String name, ArgType_neoforge type) {
        this(name, type, false);
    }

    /**
     * Crée une config pour un argument avec état optional.
     *
     * @param name     Nom de l'argument
     * @param type     Type ({@link ArgType_neoforge})
     * @param optional Si false, argument requis
     */
    public ArgConfig_neoforge(String name, ArgType_neoforge type, boolean optional) {
        this.name = name;
        this.type = type;
        this.optional = optional;
    }

    /**
     * Crée une config pour un enum complet.
     *
     * @param name      Nom de l'argument
     * @param enumClass Classe Java de l'enum
     * @return Config configurée
     */
    public static <E extends Enum<E>> ArgConfig_neoforge ofEnum(String name, Class<E> enumClass) {
        return ofEnum(name, enumClass, false);
    }

    /**
     * Crée une config pour un enum avec état optional.
     *
     * @param name      Nom de l'argument
     * @param enumClass Classe Java de l'enum
     * @param optional  Si false, argument requis
     * @return Config configurée
     */
    public static <E extends Enum<E>> ArgConfig_neoforge ofEnum(String name, Class<E> enumClass, boolean optional) {
        // This is the only place enumClass is assigned, so configs built with the plain
        // constructors have a null enumClass even with type ENUM.
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgType_neoforge.ENUM, optional);
        config.enumClass = enumClass;
        return config;
    }

    /**
     * Rend cet argument optional (ne sera pas requis dans la syntaxe).
     *
     * @return Cette config pour chaînage
     */
    public ArgConfig_neoforge optional() { this.optional = true; return this; }

    /**
     * Définit l'état optional de cet argument.
     *
     * @param optional true si optional, false si requis
     * @return Cette config pour chaînage
     */
    public ArgConfig_neoforge optional(boolean optional) { this.optional = optional; return this; }

    /**
     * Marque un StringArgument comme greedy (consomme les espaces jusqu'à la fin).
     * Utile pour les messages de chat, descriptions, etc.
     *
     * @return Cette config pour chaînage
     */
    public ArgConfig_neoforge greedy() { this.greedy = true; return this; }

    /**
     * Marque un StringArgument comme 'word' (un seul mot).
     *
     * @return Cette config pour chaînage
     */
    public ArgConfig_neoforge word() { this.word = true; return this; }

    /**
     * Définit la valeur minimale (arguments numériques).
     *
     * @param min Valeur min
     * @return Cette config pour chaînage
     */
    public ArgConfig_neoforge min(Number min) { this.min = min; return this; }

    /**
     * Définit la valeur maximale (arguments numériques).
     *
     * @param max Valeur max
     * @return Cette config pour chaînage
     */
    public ArgConfig_neoforge max(Number max) { this.max = max; return this; }

    /**
     * Définit la plage min/max (arguments numériques).
     *
     * @param min Valeur min
     * @param max Valeur max
     * @return Cette config pour chaînage
     */
    public ArgConfig_neoforge range(Number min, Number max) { this.min = min; this.max = max; return this; }

    /**
     * Suggestions fixes.
     *
     * @param suggestions Noms de suggestions
     * @return Cette config pour chaînage
     */
    public ArgConfig_neoforge suggests(String... suggestions) {
        // The returned list is a fixed-size view over the varargs array, not a copy, and it is the
        // same on every call. With no arguments it is empty.
        this.suggestionsProvider = ctx -> Arrays.asList(suggestions);
        return this;
    }

    /**
     * Suggestions fournies par un Supplier.
     *
     * @param supplier Fournisseur de suggestions
     * @return Cette config pour chaînage
     */
    public ArgConfig_neoforge suggests(Supplier<Collection<String>> supplier) {
        // supplier.get() runs on each request rather than once, so suggestions reflect the
        // supplier's current state.
        this.suggestionsProvider = ctx -> supplier.get();
        return this;
    }

    /**
     * Suggestions fournies par une Function avec contexte de commande.
     *
     * @param provider Fournisseur de suggestions basées sur le contexte
     * @return Cette config pour chaînage
     */
    public ArgConfig_neoforge suggests(Function<CommandContext<CommandSourceStack>, Collection<String>> provider) {
        // Replaces any earlier provider. Use this overload when suggestions depend on the command
        // context.
        this.suggestionsProvider = provider;
        return this;
    }
}
