package me.telnero.catoapi.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.telnero.catoapi.command.builder.CommandBuilder;
import me.telnero.catoapi.command.platform.CommandPlatform;

import net.minecraft.class_2168;

/**
 * API de commandes serveur — permet aux mods de s'enregistrer comme consommateurs
 * des {@code CommandDispatcher} de Minecraft.
 *
 * <p><b>Pattern d'utilisation :</b></p>
 * <pre>{@code
 * CatoCommands.register(dispatcher -> dispatcher.register(
 *     literal("mymod")
 *         .then(literal("hello").executes(ctx -> {
 *             ctx.getSource().sendSuccess(() -> Component.literal("Hello!"), false);
 *             return 1;
 *         }))
 * ));
 * }</pre>
 */
public class CatoCommands {

    /**
     * Null until setPlatform gets a non-null platform. Until then, register() only adds to
     * PENDING_COMMANDS.
     */
    private static CommandPlatform platform;

    /** Commandes enregistrées avant que la plateforme soit prête (ordre de chargement). */
    private static final List<Consumer<CommandDispatcher<class_2168>>>
        PENDING_COMMANDS = new ArrayList<>();

    /**
     * Hands every queued builder to the new platform in registration order, then clears the queue
     * so a later setPlatform does not register them again. With null, the queue is left untouched
     * and future calls queue.
     */
    public static void setPlatform(CommandPlatform cmdPlatform) {
        platform = cmdPlatform;
        if (platform != null) {
            for (Consumer<CommandDispatcher<class_2168>> builder : PENDING_COMMANDS) {
                platform.registerCommand(builder);
            }
            PENDING_COMMANDS.clear();
        }
    }

    public static CommandPlatform getPlatform() { return platform; }

    // ── API ───────────────────────────────────────────────────────────────────

    /**
     * Crée un nouveau constructeur de commande avec fluent API.
     */
    public static CommandBuilder create(String name) {
        return CommandBuilder.create(name);
    }

    /**
     * Enregistre une commande via le dispatcher Brigadier brut.
     * <p>Si appelé avant que {@link #setPlatform} soit initialisé, la commande
     * est mise en file d'attente et sera traitée automatiquement dès que la
     * plateforme est prête.</p>
     */
    public static void register(Consumer<CommandDispatcher<class_2168>> commandBuilder) {
        // Once a platform is set, builders go straight to it. Duplicates are not filtered, so the
        // same consumer registered twice is passed on twice.
        if (platform != null) {
            platform.registerCommand(commandBuilder);
        } else {
            // Plateforme pas encore initialisée — mise en file d'attente.
            // setPlatform() appellera platform.registerCommand() pour chaque
            // builder dès que la plateforme sera prête.
            PENDING_COMMANDS.add(commandBuilder);
        }
    }
}
