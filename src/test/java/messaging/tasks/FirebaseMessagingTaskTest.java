/*
 * Runs FirebaseMessagingTask synchronously under Robolectric against a default FirebaseApp built
 * fresh for each test, then reads the i_2 the task was given. Kind 2 is expected to hand over the
 * token as a one-entry map, kind 3 to clear FirebaseMessaging.store's token, and kind 2 to fail
 * once a manifest metadata flag is set.
 */
package messaging.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import firebase.AppOptions;
import firebase.FirebaseApp;

import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import s3.i_2;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingTaskTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Emptied before initializing so every test gets its own default app and nothing an
        // earlier test registered carries over.
        FirebaseApp.apps.clear();
        FirebaseApp.initialize(new AppOptions("1:2:android:3", "key", null, null, null, null, null, "p"), app, FirebaseApp.DEFAULT_APP_NAME);
    }

    static i_2 run(int kind) {
        i_2 source = new i_2();
        new FirebaseMessagingTask(source, kind).run();
        return source;
    }

    @Test
    public void tokenIsHandedOverAsAMapAndDeletionIsAwaited() throws Exception {
        Map token = (Map) run(2).a.g();
        assertEquals(1, token.size());
        assertEquals(FirebaseMessaging.store.getToken(), token.get("token"));
        // This runs after the fetch above, so there is a token to delete, and the null check right
        // after shows the deletion finished before run returned.
        assertTrue(run(3).a.k());
        assertNull(FirebaseMessaging.store.getToken());
    }

    @Test
    public void tokenFailsWhileTheApiIsTurnedOff() {
        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_messaging_installation_id_enabled", true);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        i_2 source = run(2);
        assertTrue(source.a.f() instanceof ExecutionException);
        assertTrue(source.a.f().getCause().getMessage().startsWith("API disabled."));
    }
}
