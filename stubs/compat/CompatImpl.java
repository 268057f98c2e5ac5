// Stands for androidx.core's typeface builder and Kotlin's close-with-cause helper.
package compat;

import java.io.Closeable;

public class CompatImpl {
    /** Closes after a failure: an error from close is kept as suppressed by the first one. */
    public static void closeWithCause(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable th) {
            cause.addSuppressed(th);
        }
    }
}
