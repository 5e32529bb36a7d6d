package me.telnero.catoapi.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.telnero.catoapi.command.builder.ClientCommandBuilder_neoforge;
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
public class CatoClientCommands_neoforge {

    /**
     * This class keeps its own platform and queue. Setting the platform on CatoClientCommands
     * neither sets it here nor flushes commands queued here.
     */
    private static ClientCommandPlatform platform;

    /** Commandes enregistrées avant que la plateforme soit prête. */
    private static final List<Consumer>
        PENDING_COMMANDS = new ArrayList<>();

    /**
     * Flushes pending commands in registration order and then clears the list. A null argument
     * only switches register() back to queuing.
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

    public static ClientCommandPlatform getPlatform() { return platform; }

    // ── API ───────────────────────────────────────────────────────────────────

    /**
     * Crée un nouveau constructeur de commande client avec fluent API.
     */
    public static ClientCommandBuilder_neoforge create(String name) {
        return ClientCommandBuilder_neoforge.create(name);
    }

    /**
     * Enregistre une commande côté client avec le dispatcher Brigadier brut.
     * <p>Si appelé avant que {@link #setPlatform} soit initialisé, la commande
     * est mise en file d'attente et sera traitée automatiquement dès que la
     * plateforme est prête.</p>
     *
     * @param commandBuilder Consommateur recevant le {@code CommandDispatcher}
     */
    public static <S> void register(Consumer<CommandDispatcher<S>> commandBuilder) {
        if (platform != null) {
            // PENDING_COMMANDS holds raw Consumers, so queued entries do not keep the source type
            // S either. They are replayed as is by setPlatform.
            platform.registerClientCommand(commandBuilder);
        } else {
            PENDING_COMMANDS.add(commandBuilder);
        }
    }
}
