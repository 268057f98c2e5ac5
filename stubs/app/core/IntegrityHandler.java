// Stands for Play Integrity's connection to the Play Store's integrity service. Calls run on its
// handler (the main thread here). The service always refuses: no token is ever granted; refusal is the
// integrity error code it refuses with (-2, no Play Store), which a test may choose.
package app.core;

import android.os.Handler;
import android.os.Looper;

public class IntegrityHandler {
    public static int refusal = -2;

    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
