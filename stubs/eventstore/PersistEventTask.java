// Stands for Google's transport runtime's critical section that persists one scheduled event.
package eventstore;

import runtime.EventPayload;
import runtime.TransportContext;
import scheduling.EventScheduler;

/**
 * Only persists; the transport runtime also schedules upload work.
 */
public class PersistEventTask implements Runnable {
    public final EventScheduler scheduler;
    public final TransportContext context;
    public final EventPayload event;

    public PersistEventTask(EventScheduler scheduler, TransportContext context, EventPayload event) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

    @Override
    public void run() {
        scheduler.guard.persist(context, event);
    }
}
