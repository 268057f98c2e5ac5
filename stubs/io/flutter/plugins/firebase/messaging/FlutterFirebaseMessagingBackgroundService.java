// Stands for the FlutterFire messaging plugin's background service, which runs the Dart background
// handler. No Dart side runs here: enqueueMessageProcessing queues the work and starts the service.
package io.flutter.plugins.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

public class FlutterFirebaseMessagingBackgroundService extends Service {
    // Queued work in order: the intent and whether it was queued as high priority.
    public static final ArrayList<Object[]> queue = new ArrayList<>();

    public static void enqueueMessageProcessing(Context context, Intent intent, boolean highPriority) {
        synchronized (queue) {
            queue.add(new Object[]{intent, highPriority});
        }
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
