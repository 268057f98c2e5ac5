/*
 * Checks how VoiceTaskRemovedWatcherService ends an active call when the app's task is removed.
 * setUp starts the watcher the way the app does: the Dart side calls startTaskRemovedWatcher on
 * the services channel, the recorded start intent is replayed into a built service, and an active
 * call "c1" is stored in the callkit plugin's preferences. On onTaskRemoved the watcher sends
 * notifyTaskRemoved on com.telsalor/voice. Once any answer comes back, or after 500 ms without
 * one, it clears the active calls and stops CallkitNotificationService and then itself.
 */
package com.telsalor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.media.SharedState;

import com.hiennv.flutter_callkit_incoming.CallkitNotificationService;
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin;
import com.hiennv.flutter_callkit_incoming.SharedPreferencesUtilsKt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The watcher as the running app sets it up: MainActivity holds the channel and starts it, the callkit plugin a call. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTaskRemovedWatcherServiceTest {
    Application app;
    MainActivity activity;
    VoiceTaskRemovedWatcherService watcher;
    List<String> asked = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The flag is static and is reset so it cannot carry over from an earlier test.
        SharedState.CALL_SERVICE_NOTIFICATION_SHOWN.set(false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new FlutterCallkitIncomingPlugin(app);
        app.getSharedPreferences(SharedPreferencesUtilsKt.PREFS, 0).edit()
                .putString(SharedPreferencesUtilsKt.ACTIVE_CALLS, "[{\"id\":\"c1\"}]").commit();
        // The Dart side starts the watcher while a call is up.
        assertTrue(activity.messenger.call("com.telsalor/services", "startTaskRemovedWatcher", null).answered);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VoiceTaskRemovedWatcherService.class.getName(), started.getComponent().getClassName());
        watcher = Robolectric.buildService(VoiceTaskRemovedWatcherService.class, started).create().startCommand(0, 1).get();
    }

    // Whether the call was ended and both services were stopped.
    boolean stopped() {
        // Reads the next two stop requests in order: the callkit notification service must come
        // first and the watcher second. Each read consumes the recorded stop, so a later read sees
        // only new stops.
        Intent first = shadowOf(app).getNextStoppedService();
        Intent second = shadowOf(app).getNextStoppedService();
        return SharedPreferencesUtilsKt.getDataActiveCalls(app).isEmpty()
                && first != null && first.getComponent().getClassName().equals(CallkitNotificationService.class.getName())
                && second.getComponent().getClassName().equals(VoiceTaskRemovedWatcherService.class.getName());
    }

    @Test
    public void answeredChannelStopsTheCallServicesOnce() {
        activity.messenger.answer("com.telsalor/voice", (call, result) -> {
            asked.add(call.method);
            // Any answer, even notImplemented, ends the wait immediately.
            result.notImplemented();
        });
        watcher.onTaskRemoved(null);
        assertEquals(List.of("notifyTaskRemoved"), asked);
        assertTrue(stopped());
        assertTrue(shadowOf(watcher).isStoppedBySelf());
        // A second task removal sends nothing and stops nothing more, even with a full second
        // idled past the 500 ms fallback.
        watcher.onTaskRemoved(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, asked.size());
        assertNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void silentChannelStopsAfter500ms() {
        activity.messenger.answer("com.telsalor/voice", (call, result) -> asked.add(call.method));
        watcher.onTaskRemoved(null);
        // At 499 ms the unanswered request has not timed out, so the call is still stored. One
        // more millisecond reaches 500 ms and the stop runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(1, asked.size());
        assertFalse(SharedPreferencesUtilsKt.getDataActiveCalls(app).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(stopped());
    }

    @Test
    public void noStateStopsAtOnce() {
        // With SharedState.instance cleared, the watcher stops at once without the 500 ms wait.
        SharedState.instance = null;
        watcher.onTaskRemoved(null);
        assertTrue(stopped());
    }
}
