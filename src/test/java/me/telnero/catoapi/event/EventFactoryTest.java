/*
 * Checks the two dispatch styles EventFactory builds from a listener interface. A loop invoker
 * calls every registered listener in registration order. A result invoker returns PASS when no
 * listener is registered, and otherwise stops at the first listener that returns INTERRUPT and
 * returns that result. Each test makes its own event, so the tests share no state.
 */
package me.telnero.catoapi.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EventFactoryTest {

    interface Named {
        void process(String name);
    }

    interface Check {
        EventResult process(String name);
    }

    @Test
    void loopCallsEveryListenerInOrder() {
        Event<Named> event = EventFactory.createLoop(Named.class);
        List<String> calls = new ArrayList<>();
        event.register(n -> calls.add("a:" + n));
        event.register(n -> calls.add("b:" + n));
        event.invoker().process("x");
        assertEquals(List.of("a:x", "b:x"), calls);
    }

    @Test
    void resultStopsAtFirstInterruptAndPassesWithoutOne() {
        Event<Check> event = EventFactory.createEventResult(Check.class);
        assertSame(EventResult.PASS, event.invoker().process("none yet"));

        List<String> calls = new ArrayList<>();
        event.register(n -> { calls.add("pass"); return EventResult.PASS; });
        event.register(n -> { calls.add("stop"); return n.equals("stop") ? EventResult.INTERRUPT : EventResult.PASS; });
        event.register(n -> { calls.add("late"); return EventResult.INTERRUPT; });

        assertSame(EventResult.INTERRUPT, event.invoker().process("stop"));
        // The third listener would also interrupt, but it is never reached: the calls list ends at
        // "stop".
        assertEquals(List.of("pass", "stop"), calls);
    }
}
