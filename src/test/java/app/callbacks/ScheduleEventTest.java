/*
 * Runs DispatchTask over an EventScheduler backed by an in-memory EventStore, first with a backend
 * name that is registered and then with one that is not. With "cct" registered the event is stored
 * once, and its metadata, empty when created, gains a "model" key on the way through the backend.
 * With "other" unregistered the store is left alone and exactly one warning is written to
 * EventScheduler.LOGGER, captured by a handler attached only around that run.
 */
package app.callbacks;

import static org.junit.Assert.*;

import cct.TransportFactoryImpl;

import eventstore.EventStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import runtime.EventPayload;
import runtime.TransportContext;
import scheduling.EventScheduler;
import scheduling.Priority;

/** DispatchTask kind 12: an event goes through its backend into the store, or is dropped. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleEventTest {
    @Test
    public void anEventIsPersistedThroughItsBackendOrDroppedWithAWarning() {
        EventStore store = new EventStore();
        EventScheduler scheduler = new EventScheduler(store);
        scheduler.backendRegistry.put("cct", new TransportFactoryImpl());
        EventPayload event = new EventPayload("t", new byte[] {1}, new HashMap<>());
        new DispatchTask(scheduler, new TransportContext("cct", Priority.DEFAULT), new schedule.ScheduleConfig() {}, event).run();
        assertEquals(1, store.events.size());
        // Store entries are arrays with the event at index 1; the "model" key can only have come
        // from the backend path.
        assertTrue(((EventPayload) store.events.get(0)[1]).metadata.containsKey("model"));

        ArrayList<String> warnings = new ArrayList<>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) { warnings.add(record.getMessage()); }
            public void flush() {}
            public void close() {}
        };
        EventScheduler.LOGGER.addHandler(handler);
        try {
            new DispatchTask(scheduler, new TransportContext("other", Priority.DEFAULT), new schedule.ScheduleConfig() {}, event).run();
        } finally {
            // Removed in finally so the handler does not stay on the static logger for later
            // tests, even if the run throws.
            EventScheduler.LOGGER.removeHandler(handler);
        }
        // Still one entry: the event for the unregistered backend was dropped, not stored.
        assertEquals(1, store.events.size());
        assertEquals("[Transport backend 'other' is not registered]", warnings.toString());
    }
}
