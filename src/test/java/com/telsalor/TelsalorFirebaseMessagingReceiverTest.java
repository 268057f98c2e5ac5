/*
 * Feeds FCM receive broadcasts to TelsalorFirebaseMessagingReceiver and follows where each message
 * goes. The receiver does its work on its static executor and finishes the broadcast's
 * PendingResult; deliver waits for that executor and then reads the result's future. Depending on
 * DeviceConfig.checkKeyguard and the keyguard state, a message is either posted straight to the
 * live data and the message store, or marshalled into an intent queued for
 * FlutterFirebaseMessagingBackgroundService. setUp clears that queue and the live-data instance so
 * each test sees only its own message.
 */
package com.telsalor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import device.DeviceConfig;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBroadcastPendingResult;

@RunWith(RobolectricTestRunner.class)
public class TelsalorFirebaseMessagingReceiverTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FlutterFirebaseMessagingBackgroundService.queue.clear();
        q5.FlutterFirebaseRemoteMessageLiveData.instance = null;
    }

    // Delivers one broadcast and waits for the receiver's executor; answers whether it was finished.
    boolean deliver(Bundle extras) throws Exception {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        if (extras != null) intent.putExtras(extras);
        BroadcastReceiver.PendingResult pending = new BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0);
        TelsalorFirebaseMessagingReceiver receiver = new TelsalorFirebaseMessagingReceiver();
        receiver.setPendingResult(pending);
        receiver.onReceive(app, intent);
        // Waits on an empty task submitted after onReceive, so work the receiver queued earlier on
        // the same executor has been reached before the checks run.
        TelsalorFirebaseMessagingReceiver.executor.submit(() -> {}).get();
        // The shadow's future completes once the receiver finishes the pending result.
        return ((ShadowBroadcastPendingResult) Shadow.extract(pending)).getFuture().isDone();
    }

    /**
     * Builds FCM extras holding a message id, its priority and a notification title.
     */
    static Bundle message(String id, String priority) {
        Bundle extras = new Bundle();
        extras.putString("google.message_id", id);
        extras.putString("google.priority", priority);
        extras.putString("gcm.n.title", "Hi");
        return extras;
    }

    @Test
    public void unlockedScreenDeliversStraightToDart() throws Exception {
        // checkKeyguard is static, so each test sets it explicitly.
        DeviceConfig.checkKeyguard = true;
        assertTrue(deliver(message("m1", "normal")));
        assertEquals("m1", q5.FlutterFirebaseRemoteMessageLiveData.instance.posted.get(0).getMessageId());
        assertTrue(q5.FlutterFirebaseMessagingStore.getInstance().messages.containsKey("m1"));
        assertTrue(FlutterFirebaseMessagingBackgroundService.queue.isEmpty());
    }

    @Test
    public void lockedScreenQueuesParcelBytesForTheBackgroundService() throws Exception {
        DeviceConfig.checkKeyguard = true;
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        assertTrue(deliver(message("m2", "high")));
        assertNull(q5.FlutterFirebaseRemoteMessageLiveData.instance);
        // work[0] is the intent carrying the message as parcel bytes under "notification"; work[1]
        // is Boolean.TRUE in this case.
        Object[] work = FlutterFirebaseMessagingBackgroundService.queue.get(0);
        assertEquals(Boolean.TRUE, work[1]);
        byte[] bytes = ((Intent) work[0]).getByteArrayExtra("notification");
        // The bytes are unmarshalled into a parcel and rewound to position 0 before
        // RemoteMessage's CREATOR reads them back. Without setDataPosition the read would start at
        // the end of the data.
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        assertEquals("m2", Y3.RemoteMessage.CREATOR.createFromParcel(parcel).getMessageId());
        assertEquals(FlutterFirebaseMessagingBackgroundService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void failedDeliveryStillFinishesTheBroadcast() throws Exception {
        DeviceConfig.checkKeyguard = false;
        // With no extras the delivery fails, yet the pending result is still finished and nothing
        // is queued.
        assertTrue(deliver(null));
        assertTrue(FlutterFirebaseMessagingBackgroundService.queue.isEmpty());
    }
}
