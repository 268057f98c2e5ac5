// Stands for a start-up library's initializer, which the Application runs after installing the
// tracing callback and the Dart side asks for ("initialize"): the first call marks the process
// started; every call answers whether it is.
package util;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppInitializer {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static boolean initialize(Context context) {
        initialized.compareAndSet(false, true);
        return initialized.get();
    }
}
