package push;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the latest push token where the Dart side reads its settings: FlutterSharedPreferences,
 * key "flutter.push_token".
 */
public final class PushTokenStore {
    public static volatile PushTokenStore instance;

    public void updateToken(String token) {
        currentApplication().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                .edit().putString("flutter.push_token", token).apply();
    }

    // The store is made without a context: the running application is asked for through the framework.
    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to keep the token", e);
        }
    }
}
