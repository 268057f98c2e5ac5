package com.telsalor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class UploadKeepAliveServiceTest {
    ServiceController<UploadKeepAliveService> controller;

    @Before
    public void setUp() {
        controller = Robolectric.buildService(UploadKeepAliveService.class, new Intent().putExtra("title", "Sending 2 files")).create();
        UploadKeepAliveService.pendingStartCount = 0;
        UploadKeepAliveService.stopWhenIdle = false;
    }

    @Test
    public void showsTheOngoingUploadNotification() {
        controller.startCommand(0, 1);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals("telsalor_uploads", notification.getChannelId());
        assertEquals("Sending 2 files", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(2131230863, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        NotificationManager manager = controller.get().getSystemService(NotificationManager.class);
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("telsalor_uploads").getImportance());
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void stopsWhenIdleOnceNoStartIsPending() {
        UploadKeepAliveService.stopWhenIdle = true;
        UploadKeepAliveService.pendingStartCount = 2;
        controller.startCommand(0, 1);
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());
        controller.startCommand(0, 2);
        controller.startCommand(0, 3);
        assertEquals(0, UploadKeepAliveService.pendingStartCount);
        assertEquals(3, shadowOf(controller.get()).getStopSelfId());
    }

    @Test
    public void failingStartForegroundStops() {
        controller.startCommand(0, 1);
        assertEquals(1, shadowOf(controller.get().getSystemService(NotificationManager.class)).getAllNotifications().size());
        shadowOf(controller.get()).setThrowInStartForeground(new IllegalStateException("not allowed"));
        controller.startCommand(0, 2);
        assertEquals(2, shadowOf(controller.get()).getStopSelfId());
        assertTrue(shadowOf(controller.get().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }
}
