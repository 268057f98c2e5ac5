// Stands for androidx.lifecycle's LifecycleRegistry: hands each event to its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.function.Consumer;

public class LifecycleRegistry {
    public final ArrayList<Consumer<Lifecycle.Event>> observers = new ArrayList<>();
    public Lifecycle.Event lastEvent;

    /**
     * No main-thread check here, unlike androidx, which throws when called off the main thread.
     */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        lastEvent = event;
        for (Consumer<Lifecycle.Event> observer : new ArrayList<>(observers)) {
            observer.accept(event);
        }
    }
}
