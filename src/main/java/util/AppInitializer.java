package util;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's one-time start, run by the Application and asked for by the Dart side ("initialize").
 * The first call marks the process started (it holds no other work); every call answers whether
 * the app is initialized.
 */
public final class AppInitializer {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static boolean initialize(Context context) {
        initialized.compareAndSet(false, true);
        return initialized.get();
    }
}
