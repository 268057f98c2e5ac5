// Stands for the core of Firebase's FirebaseApp as the app's copied Firebase pieces name it: the
// set-up apps (under LOCK), each app's components, its background-state listeners (told only while
// active, that is while automatic resource management is on), and the start of its components,
// which waits for the user's first unlock (ShutdownReceiver).
package app.notification;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.UserManager;

import app.handler.ComponentHolder;
import app.throttle.NetworkListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppInstance {
    public static final Object LOCK = new Object();
    public static final HashMap<String, AppInstance> INSTANCES = new HashMap<>();

    public final String name;
    public final Context applicationContext;
    public final AtomicBoolean active = new AtomicBoolean();
    public final ComponentHolder components = new ComponentHolder();
    public final ArrayList<NetworkListener> listeners = new ArrayList<>();

    public AppInstance(Context context, String name) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
    }

    /** The key the app's stored settings are kept under. */
    public String getKey() {
        // Only the name, unlike FirebaseApp's persistence key, which also encodes the app id.
        return name;
    }

    public void notifyStateChanged(boolean background) {
        for (NetworkListener listener : listeners) {
            listener.onNetworkChanged(background);
        }
    }

    /** Makes every component; before the user's first unlock it waits for ACTION_USER_UNLOCKED. */
    public void initialize() {
        UserManager users = applicationContext.getSystemService(UserManager.class);
        if (users != null && !users.isUserUnlocked()) {
            ShutdownReceiver receiver = new ShutdownReceiver(applicationContext);
            if (ShutdownReceiver.receiverRef.compareAndSet(null, receiver)) {
                applicationContext.registerReceiver(receiver, new IntentFilter(Intent.ACTION_USER_UNLOCKED));
            }
            return;
        }
        components.initialize();
    }
}
