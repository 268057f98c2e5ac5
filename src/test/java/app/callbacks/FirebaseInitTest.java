/*
 * Checks that CorePlugin.initializeApp turns a FirebaseOptionsMessage into a registered
 * FirebaseApp and replies with its name and options. The initialize helper fills in a fixed appId
 * and an authDomain of "<name>.example", then blocks on the returned task, so a failed task
 * surfaces as ExecutionException. Both tests read the static FirebaseApp.apps registry, which
 * outlives a single test.
 */
package app.callbacks;

import static org.junit.Assert.*;

import firebase.AppOptions;
import firebase.FirebaseApp;

import flutterfire.CorePlugin;
import flutterfire.FirebaseOptionsMessage;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.TaskUtils;

/** The Dart side's initializeApp (TranslationTask's Firebase kind). */
@RunWith(RobolectricTestRunner.class)
public class FirebaseInitTest {
    static Object initialize(String name, String apiKey) throws Exception {
        CorePlugin plugin = new CorePlugin();
        plugin.applicationContext = RuntimeEnvironment.getApplication();
        FirebaseOptionsMessage options = new FirebaseOptionsMessage();
        options.apiKey = apiKey;
        options.appId = "1:2:android:3";
        options.authDomain = name + ".example";
        return TaskUtils.await(plugin.initializeApp(name, options));
    }

    @Test
    public void anAppIsSetUpFromTheOptions() throws Exception {
        // The registry is static, so an entry left under this name by an earlier run is removed
        // before initializing.
        FirebaseApp.apps.remove("init1");
        Map reply = (Map) initialize("init1", "key");
        assertEquals("init1", reply.get("name"));
        assertEquals("key", ((AppOptions) reply.get("options")).apiKey);
        // The reply carries the same options object the registered app holds, not just an equal
        // copy.
        assertSame(((FirebaseApp) FirebaseApp.apps.get("init1")).options, reply.get("options"));
        // The authDomain is not checked on the options but in a separate static map keyed by app
        // name.
        assertEquals("init1.example", FlutterFirebasePlugin.customAuthDomain.get("init1"));
    }

    @Test
    public void withoutAnApiKeyNoAppIsSetUp() {
        ExecutionException failure = assertThrows(ExecutionException.class, () -> initialize("init2", ""));
        // An empty apiKey fails the task; only the cause's message is checked, and nothing must be
        // left registered under the name.
        assertEquals("ApiKey must be set.", failure.getCause().getMessage());
        assertNull(FirebaseApp.apps.get("init2"));
    }
}
