/*
 * Hands a notification reply to RegistrationTask on a new named thread. The task receives the
 * PendingResult and, when a PowerManager exists, a wake lock that is already held.
 */
package com.telsalor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import app.distributor.RegistrationTask;

/**
 * Takes the reply typed into a notification: the broadcast is kept alive with goAsync and a
 * partial wake lock while RegistrationTask kind 1 sends it off the main thread.
 */
public final class TelsalorNotificationReplyReceiver extends BroadcastReceiver {
    /** Read by RegistrationTask before and after the send; nothing changes it. */
    public static int receiverState;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The application context outlives this receiver, so the background thread holds that one
        // rather than the receiver's context.
        Context appContext = context.getApplicationContext();
        PendingResult pendingResult = goAsync();
        PowerManager powerManager = appContext.getSystemService(PowerManager.class);
        PowerManager.WakeLock wakeLock = null;
        // Without a PowerManager the task gets a null wake lock, and the send runs without one.
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "telsalor:notification_reply");
            // The timeout frees the lock even if the send hangs past the connection timeouts.
            wakeLock.acquire(60000L);
        }
        RegistrationTask task = new RegistrationTask(appContext, intent, wakeLock, pendingResult, 1);
        // Each reply gets its own thread rather than a queue, so two replies can be sent at the
        // same time.
        new Thread(task::invoke, "notification-reply").start();
    }
}
