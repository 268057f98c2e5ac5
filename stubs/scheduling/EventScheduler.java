// Stands for Google's transport runtime scheduler: its backends by name and the event store that
// guards persisting; LOGGER takes its warnings.
package scheduling;

import cct.TransportFactoryImpl;

import eventstore.EventStore;

import java.util.HashMap;
import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");
    public final HashMap<String, TransportFactoryImpl> backendRegistry = new HashMap<>();
    public final EventStore guard;

    public EventScheduler(EventStore store) {
        this.guard = store;
    }
}
