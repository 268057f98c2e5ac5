/*
 * Calls onCreate again on the Application that Robolectric built, after changing its preferences
 * or manifest metadata. It then checks whether the data transport's alarm was cancelled and
 * whether Measurement was started. setUp resets the static Measurement.isInitialized and schedules
 * one alarm whose PendingIntent targets the transport's AlarmManager receiver, so each test starts
 * with that alarm in place.
 */
package com.telsalor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.monitoring.Measurement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application Robolectric builds from the manifest, started again with other settings. */
@RunWith(RobolectricTestRunner.class)
public class TelsalorApplicationTest {
    TelsalorApplication app;
    Intent alarm;

    @Before
    public void setUp() {
        app = (TelsalorApplication) RuntimeEnvironment.getApplication();
        Measurement.isInitialized = false;
        alarm = new Intent().setComponent(new ComponentName(app,
                "com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver"));
        // An RTC alarm at 1000 ms carrying the transport's immutable PendingIntent; the tests
        // check whether onCreate cancels it.
        app.getSystemService(AlarmManager.class).set(AlarmManager.RTC, 1000, pending(PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * Looks up the broadcast PendingIntent for the transport alarm. With FLAG_NO_CREATE it returns
     * null when none exists, which is how the tests detect a cancellation.
     */
    PendingIntent pending(int flags) {
        return PendingIntent.getBroadcast(app, 0, alarm, flags);
    }

    @Test
    public void fcmCancelsTheTransportAlarmAndPreferenceStartsMonitoring() {
        // The key carries the "flutter." prefix that Flutter's shared_preferences plugin adds to
        // its keys.
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("flutter.observability_reporting_enabled", true).commit();
        app.onCreate();
        assertEquals(15, tracing.TraceHooks.callback.kind);
        assertNull(pending(PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
        assertTrue(Measurement.isInitialized);
    }

    @Test
    public void otherProviderKeepsTheAlarmAndNoPreferenceNoMonitoring() throws Exception {
        // The push provider metadata set to "unifiedpush" selects a provider other than FCM, so
        // the alarm stays. With no preference stored, monitoring also stays off.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("com.telsalor.PUSH_PROVIDER", "unifiedpush");
        app.onCreate();
        assertNotNull(pending(PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
        assertFalse(Measurement.isInitialized);
    }
}
