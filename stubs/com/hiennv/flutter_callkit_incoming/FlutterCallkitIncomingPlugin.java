// Stands for the callkit plugin's entry point: the events it sends towards the Dart side, and the
// attached plugin, whose calls are the active calls saved in its preferences.
package com.hiennv.flutter_callkit_incoming;

import android.content.Context;

import java.util.ArrayList;

public class FlutterCallkitIncomingPlugin {
    public static final Companion Companion = new Companion();
    // The same companion under the name CallServiceUtils reads.
    public static final Companion Companion_2 = Companion;

    public final Context context;

    // Made when the plugin is attached to the engine.
    public FlutterCallkitIncomingPlugin(Context context) {
        this.context = context.getApplicationContext();
        Companion.instance = this;
    }

    /** Ends every active call: the saved calls are dropped. */
    public void endAllCalls() {
        // The plugin's endAllCalls also sends a call-ended event for each saved call before
        // dropping them; this stub only removes the saved list.
        context.getSharedPreferences(SharedPreferencesUtilsKt.PREFS, 0).edit().remove(SharedPreferencesUtilsKt.ACTIVE_CALLS).apply();
    }

    public static final class Companion {
        // Events sent towards the Dart side, in order.
        public final ArrayList events = new ArrayList();
        public volatile FlutterCallkitIncomingPlugin instance;

        public void a(Object data) {
            events.add(data);
        }

        public void b(Object data) {
            events.add(data);
        }

        public FlutterCallkitIncomingPlugin getInstance() {
            return instance;
        }
    }
}
