/*
 * Checks three behaviours of the app's Firebase core under Robolectric. An AppInstance built while
 * the user is still locked defers creating its components until an ACTION_USER_UNLOCKED broadcast
 * arrives; each registered factory then runs once, and background-state changes reach only active
 * instances. The data-collection setting is read from per-app shared preferences and cached, and
 * event categories are looked up by key. Both instance tests clear the static INSTANCES map before
 * building, and the first also empties ShutdownReceiver.receiverRef, because that state is shared
 * between tests.
 */
package app.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.UserManager;

import app.handler.ComponentRegistry;
import app.handler.LazyCreator;

import events.EventCategory;

import firebase.AppOptions;
import firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's copy of the Firebase core: AppInstance, ProviderFactory, its unlock and background listeners. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseCoreTest {
    @Test
    public void componentsWaitForTheFirstUnlock() {
        Application app = RuntimeEnvironment.getApplication();
        // Starting locked means initialize() below must not build anything, so made stays empty
        // until the unlock broadcast.
        shadowOf(app.getSystemService(UserManager.class)).setUserUnlocked(false);
        AppInstance.INSTANCES.clear();
        // Cleared so that no receiver left over from an earlier test is held when initialize()
        // runs.
        ShutdownReceiver.receiverRef.set(null);
        AppInstance instance = new AppInstance(app, "one");
        List<LazyCreator> made = new ArrayList<>();
        // The factory records the container it is handed and counts its own runs, which lets the
        // test check both the container identity and that creation happens once.
        instance.components.components.put(String.class, new ComponentRegistry(String.class, container -> {
            made.add(container);
            return "component";
        }));
        AppInstance.INSTANCES.put("one", instance);
        instance.initialize();
        assertTrue(made.isEmpty());

        shadowOf(app.getSystemService(UserManager.class)).setUserUnlocked(true);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_UNLOCKED));
        // The broadcast is delivered through the main looper, so the looper must be idled before
        // the component exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(instance.components, made.get(0).container);
        assertEquals("component", instance.components.get(String.class));
        // Still one run after get(String.class), so the value created on unlock is reused rather
        // than built again.
        assertEquals(1, made.size());
        // A type with no registry yields null instead of throwing.
        assertNull(instance.components.get(Integer.class));

        // Only active instances hear the background state.
        List<Boolean> states = new ArrayList<>();
        instance.listeners.add(states::add);
        // Before active is set the listener is skipped, so states receives only the second
        // notification.
        new NetworkStateListener().onNetworkChanged(true);
        instance.active.set(true);
        new NetworkStateListener().onNetworkChanged(true);
        assertEquals(List.of(true), states);
    }

    @Test
    public void dataCollectionSettingIsMadeOncePerApp() {
        Application app = RuntimeEnvironment.getApplication();
        AppInstance.INSTANCES.clear();
        // Stored under the app name second, this preference overrides the default, so the loaded
        // config reports collection disabled.
        app.getSharedPreferences("com.google.firebase.common.prefs:second", 0).edit()
                .putBoolean("firebase_data_collection_default_enabled", false).commit();
        FirebaseApp second = FirebaseApp.initialize(new AppOptions("1:2:android:3", "key", null, null, null, null, null, "p"), app, "second");
        assertFalse(second.dataCollectionConfigStorage.get().dataCollectionDefaultEnabled);
        // The storage is lazy and caches its value, so repeated get() calls return the same
        // object.
        assertSame(second.dataCollectionConfigStorage.get(), second.dataCollectionConfigStorage.get());
        assertTrue(new ProviderFactory(app, "second").get() instanceof storage.DataStore);
    }

    @Test
    public void categoryByKey() {
        assertEquals(EventCategory.SCREEN_VIEW, NotificationReplyHandler.findByKey("screen_view"));
        // An unknown key gives null.
        assertNull(NotificationReplyHandler.findByKey("crash"));
    }
}
