/*
 * updateToken overwrites the single stored token each time it is called.
 */
package push;

import android.content.Context;

/**
 * Keeps the latest push token where the Dart side reads its settings: FlutterSharedPreferences,
 * key "flutter.push_token".
 */
public final class PushTokenStore {
    /**
     * Volatile, so a stored instance is seen by every thread.
     */
    public static volatile PushTokenStore instance;

    /**
     * apply updates memory at once and writes to disk later without blocking; putString with a
     * null token removes the key.
     */
    public void updateToken(String token) {
        // The store is made without a context: the running application is asked for through the framework.
        app.monitoring.Measurement.currentApplication().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                .edit().putString("flutter.push_token", token).apply();
    }
}
