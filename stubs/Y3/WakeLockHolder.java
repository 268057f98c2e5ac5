// Stands for Firebase Messaging's WakeLockHolder (in a renamed package): completeWakefulIntent ends
// the hold a wakeful intent has on the wake lock once its work is done.
package Y3;

import android.content.Intent;
import android.os.PowerManager;

public abstract class WakeLockHolder {
    static final String WAKEFUL = "com.google.firebase.iid.WakeLockHolder.wakefulintent";
    public static PowerManager.WakeLock wakeLock;

    public static synchronized void completeWakefulIntent(Intent intent) {
        if (intent.getBooleanExtra(WAKEFUL, false)) {
            intent.putExtra(WAKEFUL, false);
            if (wakeLock != null) {
                wakeLock.release();
            }
        }
    }
}
