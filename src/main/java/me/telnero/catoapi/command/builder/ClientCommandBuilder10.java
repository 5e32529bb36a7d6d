package me.telnero.catoapi.command.builder;

/**
 * Constructeur de commande client à 10 arguments.
 *
 * @param <A1> Type du 1er argument
 * @param <A2> Type du 2ème argument
 * @param <A3> Type du 3ème argument
 * @param <A4> Type du 4ème argument
 * @param <A5> Type du 5ème argument
 * @param <A6> Type du 6ème argument
 * @param <A7> Type du 7ème argument
 * @param <A8> Type du 8ème argument
 * @param <A9> Type du 9ème argument
 * @param <A10> Type du 10ème argument
 */
public class ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> {
    /**
     * All command state lives in root. This wrapper only fixes the ten argument types that
     * executes() accepts.
     */
    private final ClientCommandBuilder root;

    public ClientCommandBuilder10(ClientCommandBuilder root) {
        this.root = root;
    }

    public ClientCommandBuilder getRoot() {
        return root;
    }

    public ClientCommandBuilder10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> executes(
        ClientCommandExecutor.Executor10<A1, A2, A3, A4, A5, A6, A7, A8, A9, A10> executor) {
        // The executor is stored on root, and this returns the same wrapper. Nothing is registered
        // until register() is called.
        root.setExecutor(executor);
        return this;
    }

    public void register() {
        root.register();
    }
}
