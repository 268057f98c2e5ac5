// Stands for androidx.lifecycle's Lifecycle with its events.
package androidx.lifecycle;

public abstract class Lifecycle {
    /**
     * Only ON_PAUSE and ON_STOP exist here; androidx also defines ON_CREATE, ON_START, ON_RESUME,
     * ON_DESTROY and ON_ANY.
     */
    public enum Event {
        ON_PAUSE,
        ON_STOP
    }
}
