/*
 * Calls the integrity and integrity_token channels through MainActivity's messenger with the
 * integrity service set to refuse. It checks how refusals, a finishing activity and bad arguments
 * map to a status value or an error code. Answers can arrive after the call returns, so each call
 * idles the main looper before requiring an answer.
 */
package com.telsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.IntegrityHandler;
import app.results.MethodResultImpl;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Play Integrity channels as MainActivity registers them; the integrity service always refuses. */
@RunWith(RobolectricTestRunner.class)
public class IntegrityChannelTest {
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reset before each test because the refusal code is static; -2 is the code under which
        // refusal expects not_installed_from_play.
        IntegrityHandler.refusal = -2;
    }

    MethodResultImpl call(String channel, String method, Object arguments) {
        MethodResultImpl result = activity.messenger.call("com.telsalor/" + channel, method, arguments);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.answered);
        return result;
    }

    @Test
    public void finishingActivity() {
        // Once the activity is finishing, every method here answers unavailable.
        activity.finish();
        assertEquals(Map.of("status", "unavailable"), call("integrity", "request", null).value);
        assertEquals("unavailable", call("integrity_token", "prepare", Map.of("cloudProjectNumber", "42")).errorCode);
        assertEquals("unavailable", call("integrity_token", "requestToken", Map.of("requestHash", "h")).errorCode);
    }

    @Test
    public void badProjectNumberAndOtherMethods() {
        // The project number must be all digits; 12ab and a missing argument both give
        // unavailable.
        assertEquals("unavailable", call("integrity_token", "prepare", Map.of("cloudProjectNumber", "12ab")).errorCode);
        assertEquals("unavailable", call("integrity_token", "prepare", null).errorCode);
        assertTrue(call("integrity", "prepare", null).notImplemented);
        assertTrue(call("integrity_token", "request", null).notImplemented);
    }

    @Test
    public void refusal() {
        assertEquals(Map.of("status", "not_installed_from_play"), call("integrity", "request", null).value);
        IntegrityHandler.refusal = -3;
        assertEquals(Map.of("status", "unavailable"), call("integrity", "request", null).value);
        // The same -3 refusal is a status of unavailable on one channel and a transient error code
        // on the other.
        assertEquals("transient", call("integrity_token", "prepare", Map.of("cloudProjectNumber", "42")).errorCode);
        // No token is held after the refusal.
        assertEquals("unavailable", call("integrity_token", "requestToken", Map.of("requestHash", "h")).errorCode);
    }
}
