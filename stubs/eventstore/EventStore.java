// Stands for Google's transport runtime event store: the events persisted, each with its transport
// context; critical sections run under its lock.
package eventstore;

import java.util.ArrayList;

import runtime.EventPayload;
import runtime.TransportContext;

public class EventStore {
    public final ArrayList<Object[]> events = new ArrayList<>();

    public synchronized void runCriticalSection(Runnable section) {
        section.run();
    }

    public synchronized void persist(TransportContext context, EventPayload event) {
        events.add(new Object[]{context, event});
    }
}
