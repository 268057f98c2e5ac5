// Stands for Play Integrity's logger: writes the formatted line to the Android log.
package app.integrity;

import android.util.Log;

public class IntegrityLogger {
    public void log(String format, Object[] args) {
        Log.i("IntegrityService", String.format(format, args));
    }
}
