/*
 * Drives the dynamic app icon method channel that MainActivity registers and checks its effects on
 * the package manager's alias components. An immediate switch enables the chosen alias and
 * disables the others. A deferred one only records the choice and starts DynamicAppIconService,
 * which applies it when asked through mApplyPendingIcon or when the app's task is removed, and
 * then stops. Reads of the current name report the pending choice before it is applied.
 */
package com.telsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.results.MethodResultImpl;

import com.application.dynamic_app_icon_flutter_plus.DynamicAppIconService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app icon channel as MainActivity registers it. */
@RunWith(RobolectricTestRunner.class)
public class AppIconChannelTest {
    MainActivity activity;
    Application app;

    @Before
    public void build() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app = RuntimeEnvironment.getApplication();
    }

    MethodResultImpl call(String method, Object arguments) {
        return activity.messenger.call("dynamic_app_icon_flutter_plus", method, arguments);
    }

    MethodResultImpl set(String name, boolean defer) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("iconName", name);
        arguments.put("deferUntilBackground", defer);
        return call("mSetAlternateIconName", arguments);
    }

    int state(String alias) {
        // Each icon is the component com.telsalor.<name>, so an icon's state is that component's
        // enabled setting.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, "com.telsalor." + alias));
    }

    @Test
    public void switchNow() {
        assertEquals(true, call("mSupportsAlternateIcons", null).value);
        assertEquals(Arrays.asList("default", "dark"), call("mGetAvailableIcons", null).value);
        assertEquals("default", call("mGetAlternateIconName", null).value);
        assertTrue(set("dark", false).answered);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("dark"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("default"));
        assertEquals("dark", call("mGetAlternateIconName", null).value);
        MethodResultImpl unknown = set("light", false);
        assertEquals("ERROR", unknown.errorCode);
        // The error lists the available names in the same order mGetAvailableIcons returns them.
        assertEquals("Icon 'light' not found. Available icons: [default, dark]", unknown.errorMessage);
        // Null and "" go back to the icon the manifest enables.
        set(null, false);
        assertEquals("default", call("mGetAlternateIconName", null).value);
        set("dark", false);
        set("", false);
        assertEquals("default", call("mGetAlternateIconName", null).value);
        // Methods the channel does not know answer notImplemented.
        assertTrue(call("mSetIcon", null).notImplemented);
    }

    @Test
    public void deferred() {
        set("dark", true);
        // A deferred set changes no component yet; it starts the service that will apply the
        // choice later.
        assertEquals(DynamicAppIconService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Read back before it applies; the launcher still shows the old icon.
        assertEquals("dark", call("mGetAlternateIconName", null).value);
        // DEFAULT means the alias was never set explicitly, so it still follows the manifest.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, state("dark"));
        assertTrue(call("mApplyPendingIcon", null).answered);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("dark"));
        // Applying the pending icon also stops the service, since nothing is left to apply.
        assertEquals(DynamicAppIconService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Nothing pending: nothing stops.
        call("mApplyPendingIcon", null);
        assertNull(shadowOf(app).getNextStoppedService());
        // A pending reset reads back null; an immediate change drops it and stops the service.
        set(null, true);
        // A pending reset reads back null, unlike an immediate reset, which reads back default.
        assertNull(call("mGetAlternateIconName", null).value);
        set("dark", false);
        assertEquals(DynamicAppIconService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        call("mApplyPendingIcon", null);
        // mApplyPendingIcon after the immediate change finds nothing pending, so dark stays.
        assertEquals("dark", call("mGetAlternateIconName", null).value);
    }

    @Test
    public void appliedWhenTaskGoesAway() {
        set("dark", true);
        DynamicAppIconService service = Robolectric.buildService(DynamicAppIconService.class).create().get();
        // Removing the task is the second trigger: the service applies the pending icon itself,
        // stops itself and clears the has_pending flag from its preferences file.
        service.onTaskRemoved(new Intent(app, MainActivity.class));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("dark"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("default"));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(app.getSharedPreferences("dynamic_app_icon_flutter_plus.pending", 0).contains("has_pending"));
    }
}
