// Stands for a library's reporter of failures nobody waits for: writes them to the Android log.
package errors;

import android.util.Log;

public abstract class ErrorReporter {
    public static void report(Exception e) {
        Log.e("ErrorReporter", "Observed future failed", e);
    }
}
