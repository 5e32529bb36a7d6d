package me.telnero.catoapi.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.telnero.catoapi.command.builder.CommandBuilder_neoforge;
import me.telnero.catoapi.command.platform.CommandPlatform;

import net.minecraft.commands.CommandSourceStack;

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
public class CatoCommands_neoforge {

    /**
     * This platform and queue are separate from those of CatoCommands. Commands queued in one
     * class are not flushed by setting the platform on the other.
     */
    private static CommandPlatform platform;

    /** Commandes enregistrées avant que la plateforme soit prête (ordre de chargement). */
    private static final List<Consumer<CommandDispatcher<CommandSourceStack>>>
        PENDING_COMMANDS = new ArrayList<>();

    /**
     * Same flush rule as CatoCommands.setPlatform: queued builders are registered in order, the
     * queue is cleared, and null only resets to queuing.
     */
    public static void setPlatform(CommandPlatform cmdPlatform) {
        platform = cmdPlatform;
        if (platform != null) {
            for (Consumer<CommandDispatcher<CommandSourceStack>> builder : PENDING_COMMANDS) {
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
    public static CommandBuilder_neoforge create(String name) {
        return CommandBuilder_neoforge.create(name);
    }

    /**
     * Enregistre une commande via le dispatcher Brigadier brut.
     * <p>Si appelé avant que {@link #setPlatform} soit initialisé, la commande
     * est mise en file d'attente et sera traitée automatiquement dès que la
     * plateforme est prête.</p>
     */
    public static void register(Consumer<CommandDispatcher<CommandSourceStack>> commandBuilder) {
        // Builders registered before setPlatform wait in PENDING_COMMANDS. Later ones go directly
        // to the platform, with no duplicate check.
        if (platform != null) {
            platform.registerCommand(commandBuilder);
        } else {
            PENDING_COMMANDS.add(commandBuilder);
        }
    }
}
