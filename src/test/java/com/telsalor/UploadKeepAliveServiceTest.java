/*
 * Starts UploadKeepAliveService through MainActivity's com.telsalor/services channel, then replays
 * the starts the activity asked for by calling handleStart. The static pendingStartCount counts
 * starts that were asked for but not yet handled. It and stopWhenIdle are static, so setUp resets
 * both because they outlive each test. The service is expected to show an ongoing foreground
 * notification and to stop itself only once no counted start remains.
 */
package com.telsalor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The service as the Dart side starts it through MainActivity's services channel. */
@RunWith(RobolectricTestRunner.class)
public class UploadKeepAliveServiceTest {
    MainActivity activity;
    ServiceController<UploadKeepAliveService> controller;
    /**
     * Start ids increase with each start, so getStopSelfId shows which start the service stopped
     * with; 0 means it has not stopped.
     */
    int startId;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        controller = Robolectric.buildService(UploadKeepAliveService.class, new Intent().putExtra("title", "Sending 2 files")).create();
        UploadKeepAliveService.pendingStartCount = 0;
        UploadKeepAliveService.stopWhenIdle = false;
    }

    void ask(String method, Object arguments) {
        assertTrue(activity.messenger.call("com.telsalor/services", method, arguments).answered);
    }

    // The service handles the next start that was asked for.
    void handleStart() {
        controller.withIntent(shadowOf(activity.getApplication()).getNextStartedService()).startCommand(0, ++startId);
    }

    @Test
    public void twoStartsShowTheLatestTitle() {
        ask("startUploadKeepAlive", Map.of("title", "Sending 1 file"));
        ask("startUploadKeepAlive", Map.of("title", "Sending 2 files"));
        // Each start asked over the channel is counted before the service handles it, so two asks
        // give 2.
        assertEquals(2, UploadKeepAliveService.pendingStartCount);
        handleStart();
        handleStart();
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals("telsalor_uploads", notification.getChannelId());
        assertEquals("Sending 2 files", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(2131230863, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        NotificationManager manager = controller.get().getSystemService(NotificationManager.class);
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("telsalor_uploads").getImportance());
        // Handling both starts brings the count back to 0, yet the service does not stop because
        // uploadsDone was never asked.
        assertEquals(0, UploadKeepAliveService.pendingStartCount);
        assertEquals(0, shadowOf(controller.get()).getStopSelfId());
    }

    @Test
    public void doneStopsOnceNoCountedStartRemains() {
        ask("startUploadKeepAlive", Map.of("title", "Sending 1 file"));
        ask("startUploadKeepAlive", Map.of("title", "Sending 2 files"));
        ask("uploadsDone", null);
        handleStart();
        // After uploadsDone, the first handled start leaves the service running because a counted
        // start remains. The third handleStart, with id 3, is the one the service stops with.
        assertEquals(0, shadowOf(controller.get()).getStopSelfId());
        handleStart();
        handleStart();
        assertEquals(0, UploadKeepAliveService.pendingStartCount);
        assertEquals(3, shadowOf(controller.get()).getStopSelfId());
    }

    @Test
    public void failingStartForegroundStops() {
        // The first start posts the notification. When startForeground throws on the next start,
        // the service stops itself with that start's id, 2, and the notification is removed.
        controller.startCommand(0, 1);
        assertEquals(1, shadowOf(controller.get().getSystemService(NotificationManager.class)).getAllNotifications().size());
        shadowOf(controller.get()).setThrowInStartForeground(new IllegalStateException("not allowed"));
        controller.startCommand(0, 2);
        assertEquals(2, shadowOf(controller.get()).getStopSelfId());
        assertTrue(shadowOf(controller.get().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }
}
