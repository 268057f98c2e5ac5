// Stands for Firebase Messaging's service bind request under this renamed name: b completes it.
package Y3;

import android.content.Intent;

public class K_2 {
    public final Intent a;
    public final s3.i_2 b = new s3.i_2();

    public K_2(Intent intent) {
        this.a = intent;
    }
}
