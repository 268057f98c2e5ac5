package com.telsalor;

import static org.junit.Assert.assertEquals;

import android.content.res.Configuration;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's channels as MainActivity registers them, called from the host's Dart side. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    Configuration config(int keyboard, int hidden) {
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.keyboard = keyboard;
        config.hardKeyboardHidden = hidden;
        return config;
    }

    @Test
    public void keyboardStream() {
        controller.configurationChange(config(Configuration.KEYBOARD_NOKEYS, Configuration.HARDKEYBOARDHIDDEN_YES));
        List<Object> events = activity.messenger.listen("com.telsalor/keyboard_state", null);
        controller.configurationChange(config(Configuration.KEYBOARD_QWERTY, Configuration.HARDKEYBOARDHIDDEN_NO));
        // A keyboard that is there but hidden does not count.
        controller.configurationChange(config(Configuration.KEYBOARD_12KEY, Configuration.HARDKEYBOARDHIDDEN_YES));
        activity.messenger.call("com.telsalor/keyboard_state", "cancel", null);
        controller.configurationChange(config(Configuration.KEYBOARD_QWERTY, Configuration.HARDKEYBOARDHIDDEN_NO));
        assertEquals(Arrays.asList(false, true, false), events);
    }
}
