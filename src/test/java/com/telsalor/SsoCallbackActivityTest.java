/*
 * Opens SsoCallbackActivity with VIEW intents and checks two things: how it hands the URI to the
 * pending auth callback stored under "telsalor" in AuthCallbacks, and how it brings the user back
 * to MainActivity. setUp registers a fresh MethodResultImpl before each test. A matching callback
 * URI completes that result once and starts MainActivity. Any other URI leaves the result
 * unanswered and rearranges existing app tasks built with ShadowAppTask instead.
 */
package com.telsalor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import app.results.MethodResultImpl;
import auth.AuthCallbacks;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;

@RunWith(RobolectricTestRunner.class)
public class SsoCallbackActivityTest {
    Application app;
    /**
     * One result per test instance; its value and answered flag show whether the activity
     * completed the callback.
     */
    MethodResultImpl callback = new MethodResultImpl(null);

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AuthCallbacks.callbacks.put("telsalor", callback);
    }

    SsoCallbackActivity open(String uri) {
        return Robolectric.buildActivity(SsoCallbackActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
    }

    /**
     * Builds an app task whose base activity is the named class, so the activity under test can
     * tell the tasks apart by that class.
     */
    ActivityManager.AppTask task(String className) {
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.baseActivity = new ComponentName(app, className);
        shadowOf(task).setTaskInfo(info);
        return task;
    }

    @Test
    public void callbackUriCompletesOnceAndStartsMainActivity() {
        String uri = "telsalor://auth/sso/callback?code=42";
        SsoCallbackActivity activity = open(uri);
        assertEquals(uri, callback.value);
        // The entry is removed on completion, which is why the second open below leaves value
        // null.
        assertFalse(AuthCallbacks.callbacks.containsKey("telsalor"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The flags are compared exactly: NEW_TASK combined with SINGLE_TOP and nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, started.getFlags());
        assertTrue(activity.isFinishing());
        // value is cleared first so a second completion by the same URI would be visible.
        callback.value = null;
        open(uri);
        assertNull(callback.value);
    }

    @Test
    public void otherUriCompletesNothingAndReusesTheMainTask() {
        List<ActivityManager.AppTask> tasks = new ArrayList<>();
        tasks.add(task("com.linusu.flutter_web_auth_2.AuthenticationManagementActivity"));
        tasks.add(task(MainActivity.class.getName()));
        shadowOf(app.getSystemService(ActivityManager.class)).setAppTasks(tasks);
        open("telsalor://other/sso/callback");
        assertFalse(callback.answered);
        // For a URI that is not the callback, the web-auth activity's task is finished and removed
        // and the MainActivity task is moved to the front. No new activity start is recorded.
        assertTrue(shadowOf(tasks.get(0)).isFinishedAndRemoved());
        assertTrue(shadowOf(tasks.get(1)).hasMovedToFront());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
