// Stands for Firebase Messaging's auto-init state: the messaging instance it belongs to and whether
// auto-init is on.
package autoinit;

public class AutoInitState {
    public final Object source;
    public boolean enabled;

    public AutoInitState(Object source, boolean enabled) {
        this.source = source;
        this.enabled = enabled;
    }

    public synchronized boolean isAutoInitEnabled() {
        return enabled;
    }
}
