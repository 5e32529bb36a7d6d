package me.telnero.catoapi.event;

/**
 * An event that listeners register on; {@link #invoker()} calls them as the event's factory decided.
 */
public interface Event<T> {

    void register(T listener);

    T invoker();
}
