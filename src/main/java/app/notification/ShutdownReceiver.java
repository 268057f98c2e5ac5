/*
 * Broadcast receiver that calls initialize on every registered AppInstance while holding
 * AppInstance.LOCK, then unregisters itself.
 */
package app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownReceiver extends BroadcastReceiver {
    public static final AtomicReference receiverRef = new AtomicReference();
    public final Context appContext;

    public ShutdownReceiver(Context context) {
        this.appContext = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (AppInstance.LOCK) {
            Iterator iterator = AppInstance.INSTANCES.values().iterator();
            while (iterator.hasNext()) {
                AppInstance appInstance = (AppInstance) iterator.next();
                appInstance.initialize();
            }
        }
        // Unregistering makes each registration handle one broadcast. appContext must be the
        // context the receiver was registered on, or unregisterReceiver throws.
        this.appContext.unregisterReceiver(this);
    }
}
