// Stands for Play Integrity's request callback bound to the activity that asked.
package app.verification;

import android.app.Activity;

public class IntegrityCallback {
    public IntegrityCallback(Activity activity) {
    }
}
