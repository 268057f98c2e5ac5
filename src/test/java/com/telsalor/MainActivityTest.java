/*
 * Starts MainActivity under Robolectric and drives the channels it registers through its
 * messenger. Each case checks the answer and the platform effect behind it: started activities and
 * their flags, killed processes, finished tasks, keyboard events, locale pushes and pointer icons.
 * The controller is created but not set up before each test, so a test can register its own answer
 * on a channel before setup runs. A few cases call the locale parser and the main-thread result
 * wrapper directly.
 */
package com.telsalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;

import app.channel.MainThreadResult;
import app.locale.LocaleHandler;
import app.results.MethodResultImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowProcess;

/** The app's channels as MainActivity registers them, called from the host's Dart side. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    Application app;

    @Before
    public void build() {
        // Setup is left to each test so localePushAndLookup can catch the locale push that happens
        // during it.
        controller = Robolectric.buildActivity(MainActivity.class);
        activity = controller.get();
        app = RuntimeEnvironment.getApplication();
    }

    MethodResultImpl call(String channel, String method, Object arguments) {
        return activity.messenger.call("com.telsalor/" + channel, method, arguments);
    }

    Map<String, String> url(String url, String packageName) {
        // Map.of rejects null values, so a missing package leaves the key out instead.
        return packageName == null ? Map.of("url", url) : Map.of("url", url, "packageName", packageName);
    }

    Configuration config(int keyboard, int hidden) {
        // Copies the current configuration so only the keyboard fields differ in each change.
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.keyboard = keyboard;
        config.hardKeyboardHidden = hidden;
        return config;
    }

    @Test
    public void start() {
        controller.setup();
        TreeSet<String> channels = new TreeSet<>(activity.messenger.handlers.keySet());
        System.out.println("Channels registered by MainActivity: " + channels);
        // The exact set of channel names, so a channel added to or dropped from MainActivity fails
        // here.
        assertEquals(new TreeSet<>(Arrays.asList("com.telsalor/app_init", "com.telsalor/app_restart", "com.telsalor/browser", "com.telsalor/calls", "com.telsalor/integrity", "com.telsalor/integrity_token",
                "com.telsalor/keyboard_state", "com.telsalor/notification_reply", "com.telsalor/services", "dynamic_app_icon_flutter_plus", "flutter/localization", "flutter/mousecursor",
                "dev.fluttercommunity.plus/sensors/method", "dev.fluttercommunity.plus/sensors/accelerometer", "dev.fluttercommunity.plus/sensors/user_accel",
                "dev.fluttercommunity.plus/sensors/gyroscope", "dev.fluttercommunity.plus/sensors/magnetometer", "dev.fluttercommunity.plus/sensors/barometer",
                "dev.flutter.pigeon.local_translation.LocalTranslationHostApi.detectLanguage", "dev.flutter.pigeon.local_translation.LocalTranslationHostApi.detectLanguages",
                "dev.flutter.pigeon.local_translation.LocalTranslationHostApi.isSupported", "dev.flutter.pigeon.local_translation.LocalTranslationHostApi.translate",
                "dev.flutter.pigeon.local_translation.LocalTranslationHostApi.translateBatch")), channels);
    }

    @Test
    public void restart() {
        controller.setup();
        MethodResultImpl result = call("app_restart", "restart", null);
        // Answered before the restart runs on the main thread.
        assertTrue(result.answered);
        // Nothing has started yet because the restart is posted to the main looper.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TASK with NEW_TASK makes the relaunch replace the existing task; after it the
        // activity finishes and the process is killed.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void openUrlInBrowser() {
        controller.setup();
        assertEquals(true, call("browser", "openUrlInBrowser", url("https://example.org/a", "org.browser")).value);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.org/a"), started.getData());
        assertEquals("org.browser", started.getPackage());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        // Only the new-task flag is set, which a start from the application context needs.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        // Empty url or missing package, and a start that fails, answer false.
        assertEquals(false, call("browser", "openUrlInBrowser", url("", "org.browser")).value);
        assertEquals(false, call("browser", "openUrlInBrowser", url("https://example.org/a", null)).value);
        // With activity checking on, a start that resolves to no activity throws, and the handler
        // answers that as false.
        shadowOf(app).checkActivities(true);
        assertEquals(false, call("browser", "openUrlInBrowser", url("https://example.org/a", "org.browser")).value);
        assertNull(shadowOf(app).getNextStartedActivity());
        // An unknown method on this channel, close here, answers notImplemented.
        assertTrue(call("browser", "close", null).notImplemented);
    }

    @Test
    public void dismissInAppBrowserTasks() {
        controller.setup();
        List<ActivityManager.AppTask> tasks = new ArrayList<>();
        // One task rooted in another package's activity and one rooted in MainActivity.
        for (ComponentName base : Arrays.asList(new ComponentName("org.browser", "org.browser.CustomTabActivity"),
                new ComponentName(app, MainActivity.class))) {
            ActivityManager.AppTask task = ShadowAppTask.newInstance();
            ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
            info.baseActivity = base;
            shadowOf(task).setTaskInfo(info);
            tasks.add(task);
        }
        shadowOf(app.getSystemService(ActivityManager.class)).setAppTasks(tasks);
        assertTrue(call("browser", "dismissInAppBrowserTasks", null).answered);
        // Only the task whose base activity belongs to another package is finished and removed;
        // the app's own task stays.
        assertTrue(shadowOf(tasks.get(0)).isFinishedAndRemoved());
        assertFalse(shadowOf(tasks.get(1)).isFinishedAndRemoved());
    }

    @Test
    public void initialize() {
        controller.setup();
        assertEquals(true, call("app_init", "initialize", null).value);
    }

    @Test
    public void keyboardStream() {
        controller.setup();
        // Set before listening; listen then emits the current state, the first false in the
        // expected list.
        controller.configurationChange(config(Configuration.KEYBOARD_NOKEYS, Configuration.HARDKEYBOARDHIDDEN_YES));
        List<Object> events = activity.messenger.listen("com.telsalor/keyboard_state", null);
        controller.configurationChange(config(Configuration.KEYBOARD_QWERTY, Configuration.HARDKEYBOARDHIDDEN_NO));
        // A keyboard that is there but hidden does not count.
        controller.configurationChange(config(Configuration.KEYBOARD_12KEY, Configuration.HARDKEYBOARDHIDDEN_YES));
        call("keyboard_state", "cancel", null);
        controller.configurationChange(config(Configuration.KEYBOARD_QWERTY, Configuration.HARDKEYBOARDHIDDEN_NO));
        // false on listen, true for the shown QWERTY keyboard and false for the hidden 12-key one;
        // the change after cancel adds nothing.
        assertEquals(Arrays.asList(false, true, false), events);
    }

    @Test
    public void localePushAndLookup() {
        List<Object> pushed = new ArrayList<>();
        // Registered before setup so the push sent during startup is captured; the answer succeeds
        // with null.
        activity.messenger.answer("flutter/localization", (call, result) -> {
            pushed.add(call.method);
            pushed.add(call.arguments);
            result.success(null);
        });
        controller.setup();
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.setLocales(LocaleList.forLanguageTags("fr-FR,zh-Hant-TW"));
        controller.configurationChange(config);
        // Each locale is sent as four strings, language, country, script and variant, flattened
        // into one list, so zh-Hant-TW becomes zh, TW, Hant and an empty variant. The first push
        // holds the default en-US.
        assertEquals(Arrays.asList("setLocale", Arrays.asList("en", "US", "", ""),
                "setLocale", Arrays.asList("fr", "FR", "", "", "zh", "TW", "Hant", "")), pushed);
        MethodResultImpl found = activity.messenger.call("flutter/localization", "Localization.getStringResource",
                Map.of("key", "app_name", "locale", "fr_FR"));
        // The underscore tag fr_FR is accepted as the locale for the string lookup.
        assertEquals("Telsalor", found.value);
        MethodResultImpl missing = activity.messenger.call("flutter/localization", "Localization.getStringResource", Map.of("key", "none"));
        assertTrue(missing.answered);
        // A missing key still answers, with a null value rather than an error.
        assertNull(missing.value);
    }

    @Test
    public void parseLocale() {
        // Underscores act as separators, and the four-letter part is taken as the script.
        Locale locale = LocaleHandler.parseLocale("zh_Hant_TW");
        assertEquals(Arrays.asList("zh", "Hant", "TW"), Arrays.asList(locale.getLanguage(), locale.getScript(), locale.getCountry()));
        // A part that is neither a script nor a region is left out.
        assertEquals("", LocaleHandler.parseLocale("en-POSIX1").getCountry());
    }

    @Test
    public void cursor() {
        controller.setup();
        activity.messenger.call("flutter/mousecursor", "activateSystemCursor", Map.of("kind", "move"));
        assertEquals(1013, activity.view.getPointerIcon().getType());
        activity.messenger.call("flutter/mousecursor", "activateSystemCursor", Map.of("kind", "unknown"));
        // An unknown cursor kind falls back to type 1000 instead of keeping the previous 1013.
        assertEquals(1000, activity.view.getPointerIcon().getType());
    }

    @Test
    public void mainThreadResultNotImplemented() throws InterruptedException {
        MethodResultImpl wrapped = new MethodResultImpl(null);
        MainThreadResult result = new MainThreadResult(wrapped, 0);
        // notImplemented is called off the main thread, so the wrapper can only post it.
        Thread thread = new Thread(result::notImplemented);
        thread.start();
        thread.join();
        // Not answered until the main looper runs the posted call.
        assertFalse(wrapped.answered);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wrapped.notImplemented);
    }
}
