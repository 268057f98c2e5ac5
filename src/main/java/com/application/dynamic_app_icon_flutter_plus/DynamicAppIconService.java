/*
 * Started, unbound service whose only work happens in onTaskRemoved: when the app's task is
 * cleared, it applies any pending icon and stops itself.
 */
package com.application.dynamic_app_icon_flutter_plus;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import appicon.AppIconHelper;

/** Waits while an icon change is deferred; applies it when the app's task goes away. */
public class DynamicAppIconService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not recreate the service if it kills the process.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        AppIconHelper.applyPendingIcon(this);
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
