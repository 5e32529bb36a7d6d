package me.telnero.catoapi.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.telnero.catoapi.command.builder.ClientCommandBuilder;
import me.telnero.catoapi.command.platform.ClientCommandPlatform;

/**
 * API de commandes côté CLIENT.
 *
 * <p>Contrairement à {@link CatoCommands} (serveur), les commandes sont
 * enregistrées auprès de la plateforme client.</p>
 *
 * <p><b>Quand utiliser cette API plutôt que {@link CatoCommands} ?</b></p>
 * <ul>
 *   <li>Commandes d'interface (ouvrir un menu, changer un réglage)</li>
 *   <li>Commandes de debug ou de configuration in-game</li>
 *   <li>Commandes qui n'affectent que le client local</li>
 * </ul>
 *
 * <p><b>Utilisation rapide :</b></p>
 * <pre>{@code
 * CatoClientCommands.register(dispatcher -> dispatcher.register(
 *     literal("mymod:togglehud")
 *         .executes(ctx -> {
 *             hudVisible = !hudVisible;
 *             return 1;
 *         })
 * ));
 * }</pre>
 */
public class CatoClientCommands {

    /**
     * Stays null until setPlatform receives a non-null value. While it is null, register() queues
     * commands instead of passing them on.
     */
    private static ClientCommandPlatform platform;

    /** Commandes enregistrées avant que la plateforme soit prête. */
    private static final List<Consumer> PENDING_COMMANDS = new ArrayList<>();

    /**
     * Replays queued commands in the order they were registered, then empties the queue so no
     * command is handed over twice. Passing null clears the platform, so later register() calls
     * queue again. Commands already handed to the old platform are left as they are.
     */
    public static void setPlatform(ClientCommandPlatform clientPlatform) {
        platform = clientPlatform;
        if (platform != null) {
            for (Consumer builder : PENDING_COMMANDS) {
                platform.registerClientCommand(builder);
            }
            PENDING_COMMANDS.clear();
        }
    }

    public static ClientCommandPlatform getPlatform() {
        return platform;
    }

    // ── API ───────────────────────────────────────────────────────────────────

    /**
     * Crée un nouveau constructeur de commande client avec fluent API.
     */
    public static ClientCommandBuilder create(String name) {
        return ClientCommandBuilder.create(name);
    }

    /**
     * Enregistre une commande côté client avec le dispatcher Brigadier brut.
     * <p>Si appelé avant que {@link #setPlatform} soit initialisé, la commande
     * est mise en file d'attente et sera traitée automatiquement dès que la
     * plateforme est prête.</p>
     *
     * @param commandBuilder Consommateur recevant le {@code CommandDispatcher}
     */
    @SuppressWarnings("unchecked")
    public static <S> void register(Consumer<CommandDispatcher<S>> commandBuilder) {
        // The raw Consumer cast drops the source type S, so the platform receives the builder
        // unchecked. There is no de-duplication, so registering the same consumer twice hands it
        // over twice.
        if (platform != null) {
            platform.registerClientCommand((Consumer) commandBuilder);
        } else {
            // Plateforme pas encore initialisée : on met en attente,
            // setPlatform() traitera tout à l'initialisation.
            PENDING_COMMANDS.add(commandBuilder);
        }
    }
}
