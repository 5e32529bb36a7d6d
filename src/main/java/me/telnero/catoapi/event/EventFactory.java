/*
 * Builds events whose invoker is a Proxy of the listener interface: calling its method hands the
 * listener list, method and arguments to a Dispatch, either the plain loop or the
 * stop-at-interrupt loop. The list is a CopyOnWriteArrayList, so a listener registered during a
 * dispatch is not seen by that pass.
 */
package me.telnero.catoapi.event;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Makes events over a single-method listener interface.
 */
public final class EventFactory {

    private EventFactory() {
    }

    /**
     * The invoker calls every listener in the order they were registered.
     */
    public static <T> Event<T> createLoop(Class<T> type) {
        return create(type, (listeners, method, args) -> {
            for (Object listener : listeners) {
                call(listener, method, args);
            }
            // The invoker's own return value is therefore always null.
            return null;
        });
    }

    /**
     * The invoker stops at the first listener whose result interrupts and returns it; otherwise,
     * also with no listener, it returns {@link EventResult#PASS}, never null.
     */
    public static <T> Event<T> createEventResult(Class<T> type) {
        return create(type, (listeners, method, args) -> {
            for (Object listener : listeners) {
                // A listener that returns null is treated like PASS.
                EventResult result = (EventResult) call(listener, method, args);
                if (result != null && result.interrupts()) {
                    return result;
                }
            }
            return EventResult.PASS;
        });
    }

    private interface Dispatch {
        Object run(List<Object> listeners, Method method, Object[] args) throws Throwable;
    }

    /**
     * Unwraps the reflective wrapper so a listener's own exception reaches whoever called the
     * invoker, and the loop stops at the first listener that throws.
     */
    private static Object call(Object listener, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(listener, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static <T> Event<T> create(Class<T> type, Dispatch dispatch) {
        List<Object> listeners = new CopyOnWriteArrayList<>();
        InvocationHandler handler = (proxy, method, args) -> {
            // Object methods such as toString, equals and hashCode run on the listener list
            // instead of being dispatched, so they never call listeners.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(listeners, args);
            }
            return dispatch.run(listeners, method, args);
        };
        // The proxy is made once per event, so invoker() returns the same object every time, and
        // it works with no listener registered.
        T invoker = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
        return new Event<>() {
            @Override
            public void register(T listener) {
                listeners.add(listener);
            }

            @Override
            public T invoker() {
                return invoker;
            }
        };
    }
}
