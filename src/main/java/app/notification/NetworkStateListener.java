/*
 * Forwards network connectivity changes to every AppInstance whose active flag is set. The walk
 * happens while holding AppInstance.LOCK, the same lock ShutdownReceiver holds when it walks the
 * instance registry.
 */
package app.notification;

import app.throttle.NetworkListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class NetworkStateListener implements NetworkListener {
    public static final AtomicReference listenerRef = new AtomicReference();

    @Override
    public final void onNetworkChanged(boolean connected) {
        synchronized (AppInstance.LOCK) {
            // The registry's values are copied into a list first, and the loop walks that copy.
            // Inactive instances are skipped rather than removed.
            List allRegistrationPlugins = new ArrayList(AppInstance.INSTANCES.values());
            Iterator iterator = allRegistrationPlugins.iterator();
            while (iterator.hasNext()) {
                AppInstance appInstance = (AppInstance) iterator.next();
                if (appInstance.active.get()) {
                    appInstance.notifyStateChanged(connected);
                }
            }
        }
    }
}
