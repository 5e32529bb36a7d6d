package me.telnero.catoapi.event;

/**
 * What a listener of a result event answers: PASS lets the next listener and the game go on,
 * INTERRUPT stops both.
 */
public enum EventResult {
    PASS,
    INTERRUPT;

    public boolean interrupts() {
        return this == INTERRUPT;
    }
}
