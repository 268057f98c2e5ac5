// Stands for the callkit plugin's service that shows the ongoing call notification.
package com.hiennv.flutter_callkit_incoming;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class CallkitNotificationService extends Service {
    public static final Companion Companion = new Companion();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final class Companion {
        public void stopService(Context context) {
            context.stopService(new Intent(context, CallkitNotificationService.class));
        }
    }
}
