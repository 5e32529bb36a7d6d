package me.telnero.catoapi.command.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2168;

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
public class ArgConfig {

    /**
     * ENUM is the only type that needs enumClass. Only ofEnum sets it; the plain constructors
     * leave it null.
     */
    public enum ArgType { PLAYER, ENTITY, PLAYERS, ENTITIES, BLOCK_POS, VEC3, INT, LONG, DOUBLE, FLOAT, BOOLEAN, STRING, ITEM, LEVEL, ID, ENUM }

    final String name;
    final ArgType type;
    /**
     * Set to false by the two-argument constructor, so arguments are required unless optional() or
     * the three-argument constructor says otherwise.
     */
    boolean optional;
    /**
     * The greedy and word flags both start false. This class stores them for any ArgType and does
     * not stop both being set.
     */
    boolean greedy = false;
    boolean word = false;
    /**
     * min and max stay null when unset. min() and max() set one side each, and range() sets both.
     * Values are stored as given, so range(5, 200) on a DOUBLE argument holds two Integers and min
     * <= max is not checked.
     */
    Number min;
    Number max;
    Class<? extends Enum<?>> enumClass;
    /**
     * Stays null unless a suggests() overload is called, and each call replaces the earlier
     * provider. The fields are package-private, so only classes in this package can read them.
     */
    Function<CommandContext<class_2168>, Collection<String>> suggestionsProvider;

    /**
     * Crée une config pour un argument.
     *
     * @param name Nom de l'argument
     * @param type Type ({@link ArgType})
     */
    public ArgConfig(String name, ArgType type) {
        this(name, type, false);
    }

    /**
     * Crée une config pour un argument avec état optional.
     *
     * @param name     Nom de l'argument
     * @param type     Type ({@link ArgType})
     * @param optional Si false, argument requis
     */
    public ArgConfig(String name, ArgType type, boolean optional) {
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
    public static <E extends Enum<E>> ArgConfig ofEnum(String name, Class<E> enumClass) {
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
    public static <E extends Enum<E>> ArgConfig ofEnum(String name, Class<E> enumClass, boolean optional) {
        // The bound E extends Enum<E> keeps non-enum classes out of enumClass. The type is always
        // ENUM on this path.
        ArgConfig config = new ArgConfig(name, ArgType.ENUM, optional);
        config.enumClass = enumClass;
        return config;
    }

    /**
     * Rend cet argument optional (ne sera pas requis dans la syntaxe).
     *
     * @return Cette config pour chaînage
     */
    public ArgConfig optional() { this.optional = true; return this; }

    /**
     * Définit l'état optional de cet argument.
     *
     * @param optional true si optional, false si requis
     * @return Cette config pour chaînage
     */
    public ArgConfig optional(boolean optional) { this.optional = optional; return this; }

    /**
     * Marque un StringArgument comme greedy (consomme les espaces jusqu'à la fin).
     * Utile pour les messages de chat, descriptions, etc.
     *
     * @return Cette config pour chaînage
     */
    public ArgConfig greedy() { this.greedy = true; return this; }

    /**
     * Marque un StringArgument comme 'word' (un seul mot).
     *
     * @return Cette config pour chaînage
     */
    public ArgConfig word() { this.word = true; return this; }

    /**
     * Définit la valeur minimale (arguments numériques).
     *
     * @param min Valeur min
     * @return Cette config pour chaînage
     */
    public ArgConfig min(Number min) { this.min = min; return this; }

    /**
     * Définit la valeur maximale (arguments numériques).
     *
     * @param max Valeur max
     * @return Cette config pour chaînage
     */
    public ArgConfig max(Number max) { this.max = max; return this; }

    /**
     * Définit la plage min/max (arguments numériques).
     *
     * @param min Valeur min
     * @param max Valeur max
     * @return Cette config pour chaînage
     */
    public ArgConfig range(Number min, Number max) { this.min = min; this.max = max; return this; }

    /**
     * Suggestions fixes.
     *
     * @param suggestions Noms de suggestions
     * @return Cette config pour chaînage
     */
    public ArgConfig suggests(String... suggestions) {
        // Arrays.asList wraps the varargs array without copying. Each request gets a fixed-size
        // view of that same array, and an empty call yields an empty list.
        this.suggestionsProvider = ctx -> Arrays.asList(suggestions);
        return this;
    }

    /**
     * Suggestions fournies par un Supplier.
     *
     * @param supplier Fournisseur de suggestions
     * @return Cette config pour chaînage
     */
    public ArgConfig suggests(Supplier<Collection<String>> supplier) {
        // The supplier is called again on every suggestion request, so its contents may change
        // between requests. Its result is returned as is.
        this.suggestionsProvider = ctx -> supplier.get();
        return this;
    }

    /**
     * Suggestions fournies par une Function avec contexte de commande.
     *
     * @param provider Fournisseur de suggestions basées sur le contexte
     * @return Cette config pour chaînage
     */
    public ArgConfig suggests(Function<CommandContext<class_2168>, Collection<String>> provider) {
        // The command context lets suggestions depend on arguments already parsed. The given
        // provider replaces any earlier one.
        this.suggestionsProvider = provider;
        return this;
    }
}
