package messaging;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import firebase.AppOptions;
import firebase.FirebaseApp;

import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Auto-init: messaging starts (a token is issued) only while it is on. */
@RunWith(RobolectricTestRunner.class)
public class AutoInitTest {
    Application app;
    FirebaseApp firebaseApp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        FirebaseApp.apps.clear();
        firebaseApp = FirebaseApp.initialize(new AppOptions("1:2:android:3", "key", null, null, null, null, null, "p"), app, FirebaseApp.DEFAULT_APP_NAME);
    }

    void metaData(boolean autoInit) {
        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_messaging_auto_init_enabled", autoInit);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
    }

    // Starts messaging and waits for its start-up work.
    FirebaseMessaging start() throws Exception {
        FirebaseMessaging messaging = FirebaseMessaging.d();
        FutureTask<Object> done = new FutureTask<>(() -> null);
        messaging.g.execute(done);
        done.get();
        return messaging;
    }

    @Test
    public void thePreferenceWinsOverTheManifest() throws Exception {
        metaData(true);
        app.getSharedPreferences("com.google.firebase.messaging", 0).edit().putBoolean("auto_init", false).commit();
        assertFalse(start().autoInit.isAutoInitEnabled());
        assertNull(FirebaseMessaging.n.getToken());
        // An explicit setting: no change of the data collection default is listened to.
        assertTrue(firebaseApp.bus.handlers.isEmpty());
    }

    @Test
    public void theManifestWinsOverTheDefault() throws Exception {
        metaData(false);
        start();
        firebaseApp.setDataCollectionDefaultEnabled(true);
        assertNull(FirebaseMessaging.n.getToken());
    }

    @Test
    public void withoutASettingTheDataCollectionDefaultDecidesEachTime() throws Exception {
        firebaseApp.setDataCollectionDefaultEnabled(false);
        start();
        assertNull(FirebaseMessaging.n.getToken());
        firebaseApp.setDataCollectionDefaultEnabled(true);
        assertNotNull(FirebaseMessaging.n.getToken());
        FirebaseMessaging.n.deleteToken();
        firebaseApp.setDataCollectionDefaultEnabled(false);
        assertNull(FirebaseMessaging.n.getToken());
    }
}
