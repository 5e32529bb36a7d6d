// Stand-in for Minecraft's Holder (intermediary name class_6880): a plain stand-in so the project's code can run; not the game.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    /** value */
    T comp_349();

    /** unwrapKey */
    Optional<class_5321<T>> method_40230();

    /** Reference: a holder of a registered value, with its key. */
    record class_6883<T>(T comp_349, class_5321<T> key) implements class_6880<T> {
        @Override
        public Optional<class_5321<T>> method_40230() {
            return Optional.of(key);
        }
    }
}
