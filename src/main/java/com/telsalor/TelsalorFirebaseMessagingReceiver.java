/*
 * Each broadcast's extras become a Y3.RemoteMessage, which is queued with the receiver's
 * PendingResult on a shared single-thread executor.
 */
package com.telsalor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.media.FcmDeliveryTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Receives FCM message broadcasts and hands each message on off the main thread (FcmDeliveryTask
 * mode 0). The broadcast stays open until the task finishes it.
 */
public class TelsalorFirebaseMessagingReceiver extends BroadcastReceiver {
    // One delivery at a time, in arrival order.
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onReceive(Context context, Intent intent) {
        // goAsync is valid only while onReceive runs, so it is taken here before queueing; the
        // system still limits how long the broadcast may stay open.
        executor.execute(new FcmDeliveryTask(new Y3.RemoteMessage(intent.getExtras()), context, goAsync(), 0));
    }
}
