// Stands for Firebase Messaging's analytics logger under this renamed name; the push issue fills it.
package Y3;

import android.content.Intent;

public abstract class I_2 {
    public static void b(Intent intent) {
        throw new UnsupportedOperationException("Y3.I_2.b");
    }
}
