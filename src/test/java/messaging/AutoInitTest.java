/*
 * Initializes a fresh default FirebaseApp before each test, then starts FirebaseMessaging under
 * different auto-init settings and checks whether its store holds a token. The setting is looked
 * up in this order: a preference in the "com.google.firebase.messaging" file, then the manifest's
 * firebase_messaging_auto_init_enabled metadata, then the app's data collection default. Only the
 * data collection default is followed as it changes later, and only when neither of the other two
 * is set. start waits on the init executor so the setting has been read before the tests assert.
 */
package messaging;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.telsalor.TelsalorFirebaseMessagingService;

import firebase.AppOptions;
import firebase.FirebaseApp;

import java.time.Duration;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Auto-init: messaging starts (a token is issued) only while it is on. */
@RunWith(RobolectricTestRunner.class)
public class AutoInitTest {
    Application app;
    FirebaseApp firebaseApp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // FirebaseApp.apps is static; clearing it lets initialize create the default app again in
        // each test.
        FirebaseApp.apps.clear();
        firebaseApp = FirebaseApp.initialize(new AppOptions("1:2:android:3", "key", null, null, null, null, null, "p"), app, FirebaseApp.DEFAULT_APP_NAME);
    }

    void metaData(boolean autoInit) {
        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_messaging_auto_init_enabled", autoInit);
        // Replaces the package's whole metadata bundle, so the only key messaging can read at
        // start is this one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
    }

    // Starts messaging and waits for its start-up work.
    FirebaseMessaging start() throws Exception {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // An empty task queued on initExecutor after getInstance. Waiting for it means the
        // start-up work queued before it has run.
        FutureTask<Object> done = new FutureTask<>(() -> null);
        messaging.initExecutor.execute(done);
        done.get();
        return messaging;
    }

    @Test
    public void thePreferenceWinsOverTheManifest() throws Exception {
        metaData(true);
        // The preference says false while the manifest says true; the preference decides, so no
        // token is issued.
        app.getSharedPreferences("com.google.firebase.messaging", 0).edit().putBoolean("auto_init", false).commit();
        assertFalse(start().autoInit.isAutoInitEnabled());
        assertNull(FirebaseMessaging.store.getToken());
        // An explicit setting: no change of the data collection default is listened to.
        assertTrue(firebaseApp.bus.handlers.isEmpty());
    }

    @Test
    public void theManifestWinsOverTheDefault() throws Exception {
        metaData(false);
        start();
        firebaseApp.setDataCollectionDefaultEnabled(true);
        // The manifest's false still holds after the data collection default turns on, so no token
        // is issued.
        assertNull(FirebaseMessaging.store.getToken());
    }

    @Test
    public void withoutASettingTheDataCollectionDefaultDecidesEachTime() throws Exception {
        // With neither a preference nor metadata, every change of the data collection default is
        // followed. When it turns on, a token is issued; after the token is deleted and the
        // default turns off, none is issued again.
        firebaseApp.setDataCollectionDefaultEnabled(false);
        start();
        assertNull(FirebaseMessaging.store.getToken());
        firebaseApp.setDataCollectionDefaultEnabled(true);
        assertNotNull(FirebaseMessaging.store.getToken());
        FirebaseMessaging.store.deleteToken();
        firebaseApp.setDataCollectionDefaultEnabled(false);
        assertNull(FirebaseMessaging.store.getToken());
    }

    @Test
    public void aNewTokenReachesTheAppsServiceAndAServiceThatDoesNotAnswerIsGivenUpOn() throws Exception {
        ComponentName name = new ComponentName(app, TelsalorFirebaseMessagingService.class);
        // Binds the app's TelsalorFirebaseMessagingService under its component name, so a new
        // token is delivered to it and written to the Flutter preferences.
        shadowOf(app).setComponentNameAndServiceForBindService(name, Robolectric.buildService(TelsalorFirebaseMessagingService.class).create().get().onBind(null));
        start();
        // Idling the main looper lets the token delivery run before the preference is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FirebaseMessaging.store.getToken(), app.getSharedPreferences("FlutterSharedPreferences", 0).getString("flutter.push_token", null));
        // The bind answers with no binder: the request is finished after 20 s.
        shadowOf(app).setComponentNameAndServiceForBindService(name, null);
        FirebaseMessaging.store.deleteToken();
        String token = FirebaseMessaging.getInstance().blockingGetToken();
        // 20 seconds of main-looper time pass with no binder to take the token. The new token
        // never reaches the preference, and the give-up message is logged under the
        // FirebaseMessaging tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNotEquals(token, app.getSharedPreferences("FlutterSharedPreferences", 0).getString("flutter.push_token", null));
        assertEquals("Service took too long to process intent: com.google.firebase.messaging.NEW_TOKEN finishing.", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
    }
}
